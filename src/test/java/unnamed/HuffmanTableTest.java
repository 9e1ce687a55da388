package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class HuffmanTableTest {
    private int bits, count;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Packs a Huffman code the DEFLATE way: its bits from the highest, into bytes from the lowest. */
    private void code(int value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            bits |= ((value >> i) & 1) << count;
            if (++count == 8) { out.write(bits); bits = 0; count = 0; }
        }
    }

    /** The fixed literal codes of 7, 8 and 9 bits decode to their symbols, in order. */
    @Test
    public void decodesFixedLiteralCodes() {
        code(0x30 + 'A', 8);
        code(0x190 + (200 - 144), 9);
        code(0xC0 + (280 - 280), 8);
        code(256 - 256, 7);
        out.write(bits);
        BitInput in = new BitInput(out.toByteArray());
        assertEquals('A', HuffmanTable.FIXED_LITERAL.decode(in));
        assertEquals(200, HuffmanTable.FIXED_LITERAL.decode(in));
        assertEquals(280, HuffmanTable.FIXED_LITERAL.decode(in));
        assertEquals(256, HuffmanTable.FIXED_LITERAL.decode(in));
    }

    /** Lengths that promise more codes than there are fail to build a table. */
    @Test(expected = InflaterException.class)
    public void refusesOversubscribedLengths() throws InflaterException {
        new HuffmanTable(new byte[] { 1, 1, 1 });
    }
}
