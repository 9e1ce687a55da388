/*
 * Holds a component's look and, when built around an lcdui Graphics, also acts as the paint
 * target. Setters for font and colour update that Graphics at once, and each draw call does
 * nothing when there is none. paintBackground reads the painted component's own style, not this
 * one. Padding and margin sides are stored as 0 top, 1 right, 2 bottom, 3 left, and the getters
 * mirror left and right for right-to-left layouts.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A component's look (colours, font, border, fill, padding, margins, gap, axis, alignment) and,
 * when it wraps an lcdui Graphics, the target the component paints onto.
 */
public class Style implements FontMetrics {
    /**
     * Null for a style that only describes a look; every drawing call then does nothing.
     */
    Graphics g;
    private AppFont font = AppFont.getDefault();
    /**
     * bgColor -1 means no background fill; alpha and opacity start fully opaque at 255.
     */
    private int color, fgColor, bgColor = -1, textColor, alpha = 255, opacity = 255, border;
    private int gradientStart, gradientEnd, gap, axis, alignment;
    private byte fillMode;
    private RoundBorder roundBorder;
    private Icon bgImage;
    private final int[] padding = new int[4];
    private final int[] margin = new int[4];

    public Style() {
    }

    public Style(Graphics g) {
        this.g = g;
    }

    public AppFont getFont() { return font; }
    public AppFont getFontMetrics() { return font; }

    public void setFont(AppFont font) {
        this.font = font;
        if (g != null) g.setFont(font.getFont());
    }

    public void setColor(int color) {
        this.color = color;
        if (g != null) g.setColor(color);
    }

    public int getColor() { return color; }
    public void setFgColor(int c) { fgColor = c; }
    public int getFgColor() { return fgColor; }
    public void setBgColor(int c) { bgColor = c; }
    public void setBackgroundColor(int c) { bgColor = c; }
    public int getBgColor() { return bgColor; }
    /**
     * Also sets fgColor, which is the colour paintBackground uses for the plain border and leaves
     * set afterwards.
     */
    public void setTextColor(int c) { textColor = c; fgColor = c; }
    public void setAlpha(int a) { alpha = a; }
    public void setOpacity(int o) { opacity = o; }
    public int getOpacity() { return opacity; }
    public void setFillMode(byte mode) { fillMode = mode; }
    public void setGradientStart(int c) { gradientStart = c; }
    public void setGradientEnd(int c) { gradientEnd = c; }
    /**
     * Setting a width clears any round border. Setting a round border leaves the width as it was,
     * but the round border wins when painting.
     */
    public void setBorder(int width) { border = width; roundBorder = null; }
    public void setBorder(RoundBorder b) { roundBorder = b; }
    public void setBgImage(Icon image) { bgImage = image; }
    public void setGap(int gap) { this.gap = gap; }
    public int getGap() { return gap; }
    public void setAxis(int axis) { this.axis = axis; }
    public int getAxis() { return axis; }
    public void setAlignment(int alignment) { this.alignment = alignment; }
    public int getAlignment() { return alignment; }

    /** Sides: 0 top, 1 right, 2 bottom, 3 left. */
    public void setPadding(int side, int value) { padding[side] = value; }
    public void setPadding(int all) { setPadding(all, all, all, all); }

    /**
     * Argument order here is top, bottom, left, right, unlike setMargins, which takes top, right,
     * bottom, left.
     */
    public void setPadding(int top, int bottom, int left, int right) {
        padding[0] = top; padding[2] = bottom; padding[3] = left; padding[1] = right;
    }

    public int getPadding(boolean rtl, int side) { return padding[mirror(rtl, side)]; }
    public void setMargin(int side, int value) { margin[side] = value; }

    public void setMargins(int top, int right, int bottom, int left) {
        margin[0] = top; margin[1] = right; margin[2] = bottom; margin[3] = left;
    }

    public void setInsets(int top, int right, int bottom, int left) { setMargins(top, right, bottom, left); }
    public int getMargin(boolean rtl, int side) { return margin[mirror(rtl, side)]; }

    /** The margin and padding taken together on one side. */
    public int getSpan(int side) { return margin[side] + padding[side]; }

    private static int mirror(boolean rtl, int side) {
        // In right-to-left mode, odd sides swap (4-1=3, 4-3=1); top 0 and bottom 2 stay as they
        // are.
        return rtl && (side & 1) == 1 ? 4 - side : side;
    }

    public void fillRect(int x, int y, int w, int h) { if (g != null) g.fillRect(x, y, w, h); }
    public void drawRect(int x, int y, int w, int h) { if (g != null) g.drawRect(x, y, w, h); }
    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { if (g != null) g.fillRoundRect(x, y, w, h, aw, ah); }
    public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { if (g != null) g.drawRoundRect(x, y, w, h, aw, ah); }

    public void drawString(String s, int x, int y) {
        // Anchored at top-left; a null string is skipped rather than passed to Graphics.
        if (g != null && s != null) g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawImage(Icon icon, int x, int y) {
        if (g != null && icon != null && icon.isValid()) g.drawImage(icon.getImage(), x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Fills the bounds with the background colour and draws the border, as this style asks. */
    void paintBackground(Component c) {
        // Only the Graphics comes from this style; colours and borders come from c.getStyle().
        if (g == null) return;
        Style s = c.getStyle();
        // Opacity is only tested for zero here. Any value above 0 fills solidly.
        if (s.bgColor >= 0 && s.opacity > 0) {
            g.setColor(s.bgColor);
            g.fillRect(c.getX(), c.getY(), c.getWidth(), c.getHeight());
        }
        if (s.roundBorder != null) {
            g.setColor(s.roundBorder.getColor());
            // Width and height less 1, because lcdui outlines cover one pixel more than the given
            // size; this keeps the outline inside the bounds.
            g.drawRoundRect(c.getX(), c.getY(), c.getWidth() - 1, c.getHeight() - 1, s.roundBorder.getArcWidth(), s.roundBorder.getArcHeight());
        } else if (s.border > 0) {
            // Any width above 0 draws a single one-pixel outline in the foreground colour.
            g.setColor(s.fgColor);
            g.drawRect(c.getX(), c.getY(), c.getWidth() - 1, c.getHeight() - 1);
        }
        // Leaves the Graphics in the foreground colour for the content painted next.
        g.setColor(s.fgColor);
    }
}
