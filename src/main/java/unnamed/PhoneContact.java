/*
 * Contact whose phone number is stored as a long, plus a type byte recording how the number was
 * written so formatNumber can rebuild its display form. parseNumber turns raw text into the stored
 * number and type. toBytes and fromBytes write and read id, name, nickname, type, number and
 * blocked, in that fixed order. The nickname lives in AppState rather than on the contact, and
 * verified is not serialized.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PhoneContact extends Contact {
    /**
     * For types 0 and 2, parseNumber stores the number with an "84" prefix; for types 1 and 4 it
     * stores the digits as given.
     */
    private long phoneNumber;
    private boolean blocked;
    private boolean verified;
    /**
     * parseNumber sets 0 for a leading zero, 1 for a leading plus, 2 for bare digits and 4 for
     * digits already starting with 84. Type 3 is only read by formatNumber, never set here.
     */
    private byte numberType;

    /**
     * Zero gets type 0, which formats as ""; any other number gets type 1 and prints with a plus.
     */
    public final void setNumber(long number) {
        phoneNumber = number;
        if (number == 0) {
            numberType = 0;
        } else {
            numberType = 1;
        }
    }

    /**
     * Returns false for null or blank text, no digits, or a parse failure, including an empty or
     * over-long digit string.
     */
    public boolean parseNumber(String str) {
        if ((str != null) && !str.trim().equals("")) {
            char[] chars = str.toCharArray();

            int pos = 0;
            if (chars[0] == '+') {
                pos++;
            }

            // A kept plus counts toward validCount. So "+" alone gives 1, not 0, and then fails
            // later in parseLong.
            int validCount = pos;
            for (int i = pos; i < chars.length; i++) {
                // Kept digits are packed to the front of the same array.
                if ((chars[i] >= '0') && (chars[i] <= '9')) {
                    chars[validCount++] = chars[i];
                }
            }

            if (validCount == 0) {
                return false;
            }

            try {
                String numberString;

                // Examples: "0912 345" becomes 84912345 with type 0. "+84 91" becomes 8491 with
                // type 1. "8491" becomes 8491 with type 4. "912" becomes 84912 with type 2.
                if (chars[0] != '0') {
                    if (chars[0] == '+') {
                        numberString = new String(chars, 1, validCount - 1);
                        numberType = 1;
                    } else {
                        if ((chars[0] == '8') && (chars[1] == '4')) {
                            numberString = new String(chars, 0, validCount);
                            numberType = 4;
                        } else {
                            numberString = new StringBuffer()
                                    .append("84")
                                    .append(new String(chars, 0, validCount))
                                    .toString();

                            numberType = 2;
                        }
                    }
                } else {
                    numberString = new StringBuffer()
                            .append("84")
                            .append(new String(chars, 1, validCount - 1))
                            .toString();

                    numberType = 0;
                }

                phoneNumber = Long.parseLong(numberString);

                return true;
            } catch (Exception ex) {
                return false;
            }
        }

        return false;
    }

    /**
     * Reverses parseNumber. Type 0 drops the first two digits and adds "0", type 2 just drops
     * them, 1 adds "+", 3 swaps them for "+", and 4 prints the number as stored. Numbers under 100
     * give "" unless the type is 1 or 4, and unknown types give "". Example: 84912345 with type 0
     * gives "0912345".
     */
    public String formatNumber() {
        if ((phoneNumber < 100) && ((numberType != 1) && (numberType != 4))) {
            return "";
        }

        switch (numberType) {
            case 0:
                return new StringBuffer()
                        .append("0")
                        .append(String.valueOf(phoneNumber).substring(2))
                        .toString();
            case 2:
                return String.valueOf(phoneNumber).substring(2);
            case 1:
                return new StringBuffer()
                        .append("+")
                        .append(phoneNumber)
                        .toString();
            case 3:
                return new StringBuffer()
                        .append("+")
                        .append(String.valueOf(phoneNumber).substring(2))
                        .toString();
            case 4:
                return String.valueOf(phoneNumber);
        }

        return "";
    }

    public final long getPhoneNumber() {
        return phoneNumber;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Write failures are swallowed, and whatever bytes were written are returned. The field order
     * must match fromBytes.
     */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);

        try {
            dos.writeLong(id);
            dos.writeUTF(name);

            // The nickname is looked up in AppState by id and written as the third field.
            dos.writeUTF(AppState.getNickname(id));
            dos.writeByte(numberType);
            dos.writeLong(phoneNumber);
            dos.writeBoolean(blocked);
        } catch (Exception ex) {
        }

        return out.toByteArray();
    }

    /**
     * Null input gives a new empty contact with type 4, and a read failure gives null. An
     * OutOfMemoryError is caught, leaving a partly filled contact. A blank nickname is not
     * registered.
     */
    public static PhoneContact fromBytes(byte[] source) {
        PhoneContact contact = new PhoneContact();

        if (source != null) {
            ByteArrayInputStream in = new ByteArrayInputStream(source);
            DataInputStream dis = new DataInputStream(in);
            try {
                contact.setId(dis.readLong());
                contact.setName(dis.readUTF());

                String nickname = dis.readUTF();
                if (!nickname.equals("")) {
                    AppState.nicknames.setNickname(contact.getId(), nickname);
                }

                // Set directly rather than through setNumber, so the stored type survives even
                // when the number is zero.
                contact.numberType = dis.readByte();
                contact.phoneNumber = dis.readLong();

                contact.setBlocked(dis.readBoolean());
            } catch (Exception ex) {
                contact = null;
            } catch (OutOfMemoryError err) {
            }
        }

        return contact;
    }

    public int getKind() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    /**
     * The default type 4 makes formatNumber print the stored number as it is.
     */
    public PhoneContact() {
        numberType = 4;
    }

    /**
     * Copies only id and name. The number stays 0 and the type 0, so formatNumber returns "" until
     * a number is set.
     */
    public PhoneContact(Contact contact, boolean blocked) {
        id = contact.getId();
        name = contact.getName();

        this.blocked = blocked;
    }
}
