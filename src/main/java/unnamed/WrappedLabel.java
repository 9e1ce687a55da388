package unnamed;

/** A label whose text is broken into lines that fit its width, below its icon if it has one. */
class WrappedLabel extends TextLabel {
    WrappedLabel(String text) {
        super(text);
    }

    int contentHeight() { return iconHeight() + lines().getLines().size() * getStyle().getFont().getHeight(); }

    public void applyStyle(Style g) {
        if (iconHeight() > 0) g.drawImage(getIcon(), getX() + 2, getY());
        BadgePainter.paint(g, getX() + 2, getY() + iconHeight(), lines(), false);
    }

    private int iconHeight() { return getIcon() != null && getIcon().isValid() ? getIcon().getHeight() : 0; }

    private TextBlock lines() {
        return new TextBlock(getText(), (getWidth() > 0 ? getWidth() : Screen.width - 20) - 4, getStyle().getFont(), getStyle().getFgColor());
    }
}
