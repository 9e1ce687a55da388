/*
 * Label that paints its icon centered in its bounds, or, without an icon, its text centered,
 * showing string-table entry 149 when the text is null or empty; the screen argument is ignored.
 */
package unnamed;

final class ImageOrTextItem
        extends TextLabel {
    ImageOrTextItem(InputScreen inputScreen) {
    }

    public final void paint(Style g) {
        String text;
        if (getIcon() != null) {
            g.drawImage(getIcon(), getX() +
                    (getWidth() - getIcon().getWidth()) / 2, getY() +
                    (getHeight() - getIcon().getHeight()) / 2);
        } else {
            g.setColor(3355443);
            g.setFont(Palette.labelFont);
            if (getText() != null && !"".equals(getText())) {
                text = getText();
            } else {
                text = Strings.get(149);
            }
            g.drawString(text, getX() +
                    (getWidth() - g.getFont().stringWidth(text)) / 2, getY() +
                    (getHeight() - g.getFont().getHeight()) / 2);
        }
    }
}
