package unnamed;

/** Draws a block of text lines, from a top-left corner, in the block's font and colour. */
class BadgePainter {
    static void paint(Style g, int x, int y, TextBlock block, boolean highlighted) {
        g.setFont(block.font);
        g.setColor(highlighted ? 0xffffff : block.color);
        for (int i = 0; i < block.getLines().size(); i++) {
            g.drawString((String) block.getLines().elementAt(i), x, y + i * block.font.getHeight());
        }
    }
}
