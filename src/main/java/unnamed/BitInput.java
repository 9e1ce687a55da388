package unnamed;

/** Reads bits from a byte array, least significant bit first, as DEFLATE stores them. */
public final class BitInput {
    private final byte[] data;
    private int pos;
    private int buffer;
    private int bits;

    public BitInput(byte[] data) {
        this.data = data;
    }

    /** The next n bits without consuming them, or -1 if fewer are left. */
    public int peekBits(int n) {
        while (bits < n && pos < data.length) {
            buffer |= (data[pos++] & 0xFF) << bits;
            bits += 8;
        }
        return bits < n ? -1 : buffer & ((1 << n) - 1);
    }

    public void skipBits(int n) {
        buffer >>>= n;
        bits -= n;
    }

    /** The bits that can still be read. */
    public int getBitCount() {
        return bits + (data.length - pos) * 8;
    }
}
