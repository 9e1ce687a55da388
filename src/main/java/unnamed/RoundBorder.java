/*
 * Immutable arc sizes and colour for a rounded outline, made only through create.
 * Style.paintBackground draws it with drawRoundRect, in place of the plain border.
 */
package unnamed;

/** A rounded outline in one colour. */
public final class RoundBorder {
    private final int arcWidth, arcHeight, color;

    private RoundBorder(int arcWidth, int arcHeight, int color) {
        this.arcWidth = arcWidth; this.arcHeight = arcHeight; this.color = color;
    }

    public static RoundBorder create(int arcWidth, int arcHeight, int color) {
        return new RoundBorder(arcWidth, arcHeight, color);
    }

    int getArcWidth() { return arcWidth; }
    int getArcHeight() { return arcHeight; }
    int getColor() { return color; }
}
