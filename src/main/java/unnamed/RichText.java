package unnamed;

/** Wrapped text whose links are drawn in their own font and colour. */
class RichText extends TextBlock {
    final AppFont linkFont;
    final int linkColor;

    RichText(String text, int width, AppFont font, int color, AppFont linkFont, int linkColor) {
        super(text, width, font, color);
        this.linkFont = linkFont;
        this.linkColor = linkColor;
    }
}
