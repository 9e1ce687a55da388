/*
 * Decodes Huffman-coded symbols for the inflater from a canonical code built out of code lengths.
 * buildTable fills a 512-entry first level indexed by the next 9 input bits, repeating codes of up
 * to 9 bits across it; a 9-bit prefix shared by longer codes holds a pointer to a second-level
 * subtable placed after the first level. decode peeks 9 bits, follows the pointer when the entry
 * is negative, and consumes only the matched code's length. The static tables hold the fixed
 * DEFLATE literal/length and distance codes.
 */
package unnamed;

public final class HuffmanTable {
    // Each entry holds the symbol (or the negated subtree offset) above the low 4 bits, which hold the code length
    private short[] table;

    public static HuffmanTable FIXED_LITERAL;

    public static HuffmanTable FIXED_DISTANCE;

    static {
        // These lengths form complete codes (144/256 + 112/512 + 24/128 + 8/256 = 1, and 32/32 =
        // 1), so the constructor does not throw here.
        try {
            byte[] literalLengths = new byte[288];
            int i = 0;
            while (i < 144) {
                literalLengths[i++] = 8;
            }
            while (i < 256) {
                literalLengths[i++] = 9;
            }
            while (i < 280) {
                literalLengths[i++] = 7;
            }
            while (i < 288) {
                literalLengths[i++] = 8;
            }
            FIXED_LITERAL = new HuffmanTable(literalLengths);
            byte[] distanceLengths = new byte[32];
            int j = 0;
            while (j < 32) {
                distanceLengths[j++] = 5;
            }
            FIXED_DISTANCE = new HuffmanTable(distanceLengths);
        } catch (InflaterException inflaterException) {
        }
    }

    public HuffmanTable(byte[] lengths) throws InflaterException {
        buildTable(lengths);
    }

    private void buildTable(byte[] codeLengths) throws InflaterException {
        int totalCodes;

        // blCount counts the symbols of each length; nextCode keeps the next code of each length,
        // left-aligned in 16 bits.
        int[] blCount = new int[16];
        int[] nextCode = new int[16];
        for (int i = 0; i < codeLengths.length; i++) {
            int len;
            if ((len = codeLengths[i]) > 0) {
                blCount[len]++;
            }
        }
        int code = 0;
        // Starts with the 512 first-level entries and adds 2^(length-9) entries for each 9-bit
        // prefix covered by codes of length 10 or more.
        int treeSize = 512;
        for (int bits = 1; bits <= 15; bits++) {
            nextCode[bits] = code;
            code += blCount[bits] << 16 - bits;
            if (bits >= 10) {
                // 0x1FF80 keeps the 9-bit prefix plus the carry bit at 65536; a prefix shared with
                // the next longer length counts in the longer range, and for length 10 each prefix
                // adds 128 >> 6 = 2 entries.
                int start = nextCode[bits] & 0x1FF80;

                int end = code & 0x1FF80;
                treeSize += end - start >> 16 - bits;
            }
        }
        // A complete code fills the 16-bit space exactly; over- or under-full lengths are
        // rejected.
        if (code != 65536) {
            throw new InflaterException("Code lengths don't add up properly.");
        }
        this.table = new short[treeSize];

        // Subtrees for codes longer than 9 bits are placed after the first 512 entries
        totalCodes = 512;
        // Going from the longest length down gives out the biggest subtables first, so each offset
        // is a multiple of its size and decode can OR the index in.
        for (int bits = 15; bits >= 10; bits--) {
            int end = code & 0x1FF80;

            code -= blCount[bits] << 16 - bits;
            int start = code & 0x1FF80;
            for (int i = start; i < end; i += 128) {
                // The negated subtable offset sits above the 4-bit field, which holds the longest
                // code length under this prefix.
                this.table[BitReversal.reverse(i)] = (short) (-totalCodes << 4 |
                        bits);

                totalCodes += 1 << bits - 9;
            }
        }
        for (int i = 0; i < codeLengths.length; i++) {
            int len;
            if ((len = codeLengths[i]) != 0) {
                // Symbols take the codes of their length in increasing order, as canonical codes
                // require.
                code = nextCode[len];

                int revcode = BitReversal.reverse(code);
                if (len <= 9) {
                    // A short code fills every first-level slot whose low bits match it; a 7-bit
                    // code fills 512 / 128 = 4 slots.
                    do {
                        this.table[revcode] = (short) (i << 4 | len);
                    } while ((revcode += 1 << len) < 512);
                } else {
                    // A long code finds its prefix's pointer entry and fills the subtable slots
                    // indexed by the bits after the first 9.
                    int subCode = revcode & 0x1FF;


                    short entry = this.table[subCode];

                    int excess = entry & 0xF;
                    int treePtr = -(entry >> 4);

                    int end = 1 << excess;
                    do {
                        this.table[treePtr | revcode >> 9] =
                                (short) (i << 4 | len);

                    } while ((revcode += 1 << len) < end);
                }

                // Steps to the next code of this length in left-aligned form.
                nextCode[len] = code + (1 << 16 - len);
            }
        }
    }

    /**
     * Returns the symbol, or -1 when the input ends before a whole code; on -1 no bits are
     * consumed.
     */
    public final int decode(BitInput input) {
        int lookahead;
        short s;
        // A negative peek is taken to mean fewer than 9 bits remain, which is handled at the end.
        if ((lookahead = input.peekBits(9)) >= 0) {
            if ((s = this.table[lookahead]) >= 0) {
                input.skipBits(s & 0xF);

                return s >> 4;
            }
            int treeIdx = -(s >> 4);
            // Peeks the longest length under this prefix; if that many bits are not there, the
            // remaining bits are tried and only a code that fits in them is accepted.
            if ((lookahead = input.peekBits(s & 0xF)) >= 0) {
                s = this.table[treeIdx | lookahead >> 9];

                input.skipBits(s & 0xF);

                return s >> 4;
            }
            int bitsRemaining = input.getBitCount();

            lookahead = input.peekBits(bitsRemaining);

            if (((s = this.table[treeIdx | lookahead >> 9]) &
                    0xF) <= bitsRemaining) {
                input.skipBits(s & 0xF);

                return s >> 4;
            }
            return -1;
        }
        int bitsRemaining = input.getBitCount();

        lookahead = input.peekBits(bitsRemaining);

        // With fewer than 9 bits left, only a direct first-level entry whose length fits can
        // match.
        if ((s = this.table[lookahead]) >= 0 && (s & 0xF) <= bitsRemaining) {
            input.skipBits(s & 0xF);

            return s >> 4;
        }
        return -1;
    }
}
