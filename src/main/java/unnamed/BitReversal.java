package unnamed;

final class BitReversal {
    /** Reverses the low 16 bits of value. */
    static int reverse(int value) {
        int r = 0;
        for (int i = 0; i < 16; i++) {
            r = (r << 1) | ((value >> i) & 1);
        }
        return r;
    }
}
