package unnamed;

/** What a label needs to measure its text: the font and the margins. */
public interface FontMetrics {
    AppFont getFont();

    int getMargin(boolean rtl, int side);
}
