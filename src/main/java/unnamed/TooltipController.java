/*
 * Tooltip for a virtual keyboard: onKeyFocus moves one reused label above the focused key and sets
 * its text, paint applies the style to it while visible, and hide turns it off until a key with
 * different text is focused.
 */
package unnamed;

final class TooltipController
        implements TooltipListener {
    private final VirtualKeyboard keyboard;

    private TextLabel label;

    private boolean visible;

    public TooltipController(VirtualKeyboard keyboard) {
        this.keyboard = keyboard;

        this.visible = true;
        this.label = new TextLabel();
        this.label.setName("VKBtooltip");
    }

    // Moves the tooltip above the focused key, repainting both the old and the new area
    public final void onKeyFocus(Key key) {
        // Same text means the tooltip is already in place, so nothing is repainted.
        if (!this.label.getText().equals(key.getText())) {

            this.visible = true;
            // Repaints the old area with a 2-pixel margin before moving, so no trace of the old
            // tooltip remains.
            this.keyboard.repaintArea(this.label.getLeft() - 2, this.label.getTop() - 2, this.label
                    .getWidth() + 4, this.label.getHeight() + 4);

            this.label.setText(key.getText());
            this.label.setSize(this.label.getPreferredSize());
            this.label.setLeft(key.getLeft() + (key
                    .getWidth() - this.label.getWidth()) / 2);

            // Raises the tooltip by four thirds of its preferred height; at height 15 that is 60 /
            // 3 = 20 pixels above the key's top.
            this.label.setTop(key.getTop() - (this.label
                    .getPreferredHeight() << 2) / 3);
            this.keyboard.repaintArea(this.label.getLeft() - 2, this.label.getTop() - 2, this.label
                    .getPreferredSize().getWidth() + 4, this.label.getPreferredHeight() + 4);
        }
    }

    public final void paint(Style style, Painter painter) {
        if (this.visible) {
            this.label.applyStyle(style);
        }
    }

    /**
     * Stays hidden until onKeyFocus sees new text and sets visible again; the whole keyboard is
     * refreshed.
     */
    static void hide(TooltipController controller) {
        controller.visible = false;
        controller.keyboard.refresh();
    }
}
