/*
 * Carries one message's parties, text, time and flags, and serializes them with DataOutputStream
 * in a fixed field order that read consumes in the same order. The constructor orients the parties
 * from the outgoing flag. getSender resolves a name through FriendService contacts, then AppState
 * nicknames. getLength measures the height of the wrapped text for layout.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

/** One chat message with its parties, time, type and display flags; writes itself as bytes. */
public class ChatMessage {
    long ownerId;
    long targetId;
    private String text;
    private long timestamp;
    private String nonce;
    private long serial;
    private int type;
    private int kind;
    private String reply;
    private boolean outgoing;
    private int alignment = -1;
    private int count;
    private short weight;
    private byte priority;
    private int status;

    public ChatMessage(String text, long ownerId, long timestamp, String nonce, long serial, int type, int kind,
                       String reply, boolean outgoing) {
        this.text = text;
        // Example: an outgoing message to user 42 stores owner = local user and target = 42. An
        // incoming one from 42 stores owner = 42 and target = local user.
        this.ownerId = outgoing ? AppConfig.localUserId : ownerId;
        this.targetId = outgoing ? ownerId : AppConfig.localUserId;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.serial = serial;
        this.type = type;
        this.kind = kind;
        this.reply = reply;
        this.outgoing = outgoing;
        this.alignment = outgoing ? 3 : 1;
    }

    /** The request route for a message type: chat, notice or message, with an optional suffix. */
    public static String typeFor(int type, String suffix) {
        // Example: typeFor(-203, "list") gives "notice/list". Any type other than -203 or -214
        // maps to "chat", and a null or empty suffix leaves the route bare.
        String route = type == -203 ? "notice" : type == -214 ? "message" : "chat";
        return suffix == null || suffix.length() == 0 ? route : route + "/" + suffix;
    }

    static String formatTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        int m = c.get(Calendar.MINUTE);
        // Minutes are zero-padded but hours are not, so 9:05 becomes "9:05" and 14:30 becomes
        // "14:30".
        return c.get(Calendar.HOUR_OF_DAY) + (m < 10 ? ":0" : ":") + m;
    }

    public String getText() { return text; }
    /** The sender's name as the contact list shows it, or the user's own from the sign-in; the id when neither is known. */
    public String getSender() {
        java.util.Vector contacts = FriendService.getInstance().getContacts();
        for (int i = 0; i < contacts.size(); i++) {
            // The first contact with a matching id wins.
            if (((Contact) contacts.elementAt(i)).getId() == ownerId) return ((Contact) contacts.elementAt(i)).getName();
        }
        String name = AppState.getNickname(ownerId);
        return name.length() > 0 ? name : String.valueOf(ownerId);
    }
    public long getTimestamp() { return timestamp; }
    public int getType() { return type; }
    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
    public int getAlignment() { return alignment; }
    public int getIndent() { return outgoing ? 20 : 0; }
    /**
     * Height in pixels: the number of lines when wrapped to the screen width minus 40, times the
     * font height.
     */
    public int getLength() { return new TextBlock(text, AppConfig.screenWidth - 40, Images.font, 0).getLines().size() * Images.font.getHeight(); }
    /**
     * The other party's id as text: the target for outgoing messages, the owner for incoming ones.
     */
    public String getRoute() { return String.valueOf(outgoing ? targetId : ownerId); }
    public void setCount(int count) { this.count = count; }
    public void setWeight(short weight) { this.weight = weight; }
    public void setPriority(byte priority) { this.priority = priority; }
    public void setStatus(int status) { this.status = status; }

    public byte[] getPayload() {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            out.writeLong(ownerId);
            out.writeLong(targetId);
            // Null strings are written as empty because writeUTF cannot take null, so read gives
            // them back as empty strings, not null.
            out.writeUTF(text == null ? "" : text);
            out.writeLong(timestamp);
            out.writeUTF(nonce == null ? "" : nonce);
            out.writeLong(serial);
            out.writeInt(type);
            out.writeInt(kind);
            out.writeUTF(reply == null ? "" : reply);
            out.writeBoolean(outgoing);
            out.writeInt(count);
            out.writeShort(weight);
            out.writeByte(priority);
            out.writeInt(status);
        } catch (IOException e) {
        }
        return bo.toByteArray();
    }

    /** Reads a message written by getPayload; it is outgoing only when the local user sent it. */
    static ChatMessage read(DataInputStream in) throws IOException {
        long owner = in.readLong();
        long target = in.readLong();
        // Arguments are evaluated left to right, so text, timestamp, nonce, serial, type, kind,
        // reply and the outgoing flag are read in getPayload's order. The flag stays true only
        // when the stored owner is the local user.
        ChatMessage m = new ChatMessage(in.readUTF(), 0, in.readLong(), in.readUTF(), in.readLong(), in.readInt(),
                in.readInt(), in.readUTF(), in.readBoolean() && owner == AppConfig.localUserId);
        // Restores the stored parties, replacing what the constructor derived from the owner
        // argument of 0. Alignment and indent still follow the outgoing flag.
        m.ownerId = owner;
        m.targetId = target;
        m.count = in.readInt();
        m.weight = in.readShort();
        m.priority = in.readByte();
        m.status = in.readInt();
        return m;
    }

    static ChatMessage fromPayload(byte[] payload) throws IOException {
        return read(new DataInputStream(new ByteArrayInputStream(payload)));
    }
}
