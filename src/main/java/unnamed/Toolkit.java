package unnamed;

/** The look and feel: whether the screen takes touches, and how a label is drawn. */
class Toolkit {
    private final boolean touch;

    Toolkit(boolean touch) {
        this.touch = touch;
    }

    boolean isTouchEnabled() { return touch; }

    /** Draws the label's icon, then its text beside it, centred in the label's height. */
    void applyStyle(Style g, TextLabel label) {
        int x = label.getX() + label.getStyle().getPadding(false, 2);
        Icon icon = label.getIcon();
        if (icon != null && icon.isValid()) {
            g.drawImage(icon, x, label.getY() + (label.getHeight() - icon.getHeight()) / 2);
            x += icon.getWidth() + label.getIconGap();
        }
        String text = label.getText();
        if (text != null && text.length() > 0) {
            g.setFont(label.getStyle().getFont());
            g.setColor(label.getStyle().getFgColor());
            g.drawString(text, x, label.getY() + (label.getHeight() - g.getFont().getHeight()) / 2);
        }
    }

    UIDelegate createUIDelegate(TextLabel label) { return new UIDelegate(); }
}
