/*
 * Label that paints a filled background 5 pixels wider on each side and starting 5 pixels above
 * it, then its text centered on top; the list screen argument is not used.
 */
package unnamed;

final class RoundedLabel
        extends TextLabel {
    RoundedLabel(ListScreen listScreen, String label) {
        super(label);
    }

    public final void paint(Style g) {
        g.setFont(Palette.labelFont);

        g.setColor(4282216);
        // For a label at (20, 30) sized 100 by 16 the background starts at (15, 25) and is 110 by
        // 24, with the bottom rectangle at y 46, 2 pixels high.
        int x = getX() - 5;
        int width = getWidth() + 10;
        int y = getY() - 5;
        int height = getHeight() + 8;
        g.fillRect(x, y, width, height);
        g.fillRoundRect(x, y, width, height, 15, 15);
        g.drawRect(x, y + height - 3, width, 2);
        if (getText() != null) {
            g.setColor(16777215);
            g.drawString(getText(), getX() + (getWidth() - g.getFont().stringWidth(getText())) / 2, getY() +
                    (getHeight() - g.getFont().getHeight()) / 2);
        }
    }
}
