/*
 * Paints a key's text over the keyboard's tooltip image, placed at the given x less 3 and one
 * pixel below the keyboard's top, kept within the keyboard's width; nothing is drawn when the
 * keyboard has no tooltip image.
 */
package unnamed;

final class LabelRenderer {
    private final Keyboard keyboard;

    private int x;

    private String text;

    public LabelRenderer(Keyboard keyboard, int x, String text) {
        this.keyboard = keyboard;
        this.x = x;
        this.text = text;
    }

    public final void paint(Style g) {
        g.setFont(Palette.keyFont);
        int y = keyboard.getY() + 1;
        if (Keyboard.getTooltip(keyboard) != null) {
            // The height is the larger of font and image heights and is used only if the image
            // must be widened.
            int height = g.getFont().getHeight();
            int width = Keyboard.getTooltip(keyboard).getWidth();
            int textWidth = g.getFont().stringWidth(text);

            if (height < Keyboard.getTooltip(keyboard).getHeight()) {
                height = Keyboard.getTooltip(keyboard).getHeight();
            }
            // Widen the tooltip background when the text does not fit
            if (textWidth > width) {
                // The widened image is stored back on the keyboard, so later paints start from it.
                Keyboard.setTooltip(keyboard, (Keyboard.getTooltip(keyboard)).resize(textWidth + 5, height));

                width = textWidth + 5;
            }
            int drawX = x - 3;
            // With a 240-pixel keyboard, a 40-pixel image and x of 220, drawX 217 would overflow,
            // so it becomes 200.
            if (drawX + Keyboard.getTooltip(keyboard).getWidth() >
                    keyboard.getWidth())
                drawX = keyboard
                        .getWidth() - Keyboard
                        .getTooltip(keyboard)
                        .getWidth();
            else if (drawX < 0) {
                drawX = 0;
            }
            g.drawImage(Keyboard.getTooltip(keyboard), drawX, y);

            g.setColor(16777215);
            // Centers the text in the image width; after a widening the gap is 5, so the text
            // starts 2 pixels in.
            int padding = width - g.getFont().stringWidth(text);
            g.drawString(text, drawX + padding / 2, y + (
                    Keyboard.getTooltip(keyboard).getHeight() - g
                            .getFont().getHeight()) / 2);
        }
    }
}
