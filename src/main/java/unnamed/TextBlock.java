/*
 * Wraps text greedily at spaces: words join the current line until adding one would exceed the
 * width in the font, then the line is stored and a new one starts.
 */
package unnamed;

import java.util.Vector;

/** Text broken into lines that fit a width in a font. */
class TextBlock {
    private final Vector lines = new Vector();
    final AppFont font;
    final int color;

    TextBlock(String text, int width, AppFont font, int color) {
        this.font = font;
        this.color = color;
        StringBuffer line = new StringBuffer();
        int start = 0;
        // The <= lets the loop take the last word after the final space. For "ab cd", if "ab cd"
        // is too wide, "ab" is stored and "cd" starts the next line.
        while (text != null && start <= text.length()) {
            // 32 is the space character. Two spaces in a row give an empty word, which adds an
            // extra space to the line.
            int end = text.indexOf(32, start);
            if (end < 0) end = text.length();
            String word = text.substring(start, end);
            String next = line.length() == 0 ? word : line + " " + word;
            // A first word is never broken, so a word wider than the width stays on its own
            // overlong line.
            if (line.length() > 0 && font.stringWidth(next) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(next);
            }
            start = end + 1;
        }
        // Null or empty text gives no lines.
        if (line.length() > 0) lines.addElement(line.toString());
    }

    public Vector getLines() { return lines; }
}
