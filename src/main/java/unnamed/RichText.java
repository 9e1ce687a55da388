package unnamed;

import java.util.Vector;

/** Wrapped text whose links are drawn in their own font and colour; its tags are left out. */
class RichText extends TextBlock {
    final AppFont linkFont;
    final int linkColor;
    /** One flag a word, in order: true for a word in a link. */
    private final Vector inLink;

    RichText(String text, int width, AppFont font, int color, AppFont linkFont, int linkColor) {
        this(new Vector(), text, width, font, color, linkFont, linkColor);
    }

    /** Reads the text once: its words go to the lines, their link flags to inLink. */
    private RichText(Vector inLink, String text, int width, AppFont font, int color, AppFont linkFont, int linkColor) {
        super(plain(text, inLink), width, font, color);
        this.inLink = inLink;
        this.linkFont = linkFont;
        this.linkColor = linkColor;
    }

    /** The words of the text one space apart, without the tags; each word's link flag goes to flags. */
    private static String plain(String text, Vector flags) {
        StringBuffer out = new StringBuffer();
        boolean link = false, inWord = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') {
                link = i + 1 < text.length() && text.charAt(i + 1) != '/';
                int end = text.indexOf('>', i);
                i = end < 0 ? text.length() : end;
            } else if (c == ' ') {
                inWord = false;
            } else {
                if (!inWord && out.length() > 0) out.append(' ');
                if (!inWord) flags.addElement(new Boolean(link));
                inWord = true;
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The text without its tags: its lines, one space apart. */
    String getText() {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < getLines().size(); i++) out.append(i > 0 ? " " : "").append(getLines().elementAt(i));
        return out.toString();
    }

    /** Draws the lines from a top-left corner, a link's words in the link's font and colour; all white when highlighted. */
    void paint(Style g, int x, int y, boolean highlighted) {
        int word = 0;
        for (int i = 0; i < getLines().size(); i++) {
            String[] words = KeyBuilder.split((String) getLines().elementAt(i), " ");
            int dx = x;
            for (int j = 0; j < words.length; j++, word++) {
                boolean link = word < inLink.size() && ((Boolean) inLink.elementAt(word)).booleanValue();
                g.setFont(link ? linkFont : font);
                g.setColor(highlighted ? 0xffffff : link ? linkColor : color);
                g.drawString(words[j], dx, y + i * font.getHeight());
                dx += g.getFont().stringWidth(words[j] + " ");
            }
        }
    }
}
