/*
 * Wraps an lcdui Font. create builds one from a face, style and size. getDefault lazily builds and
 * caches one shared wrapper around the device's default font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/** The program's font: an lcdui Font. */
public final class AppFont {
    private static AppFont defaultFont;
    private final Font font;

    private AppFont(Font font) {
        this.font = font;
    }

    public static AppFont create(int face, int style, int size) {
        return new AppFont(Font.getFont(face, style, size));
    }

    public static synchronized AppFont getDefault() {
        if (defaultFont == null) defaultFont = new AppFont(Font.getDefaultFont());
        return defaultFont;
    }

    public Font getFont() { return font; }
    public int getHeight() { return font.getHeight(); }
    /**
     * A null string measures 0 instead of being passed to the font.
     */
    public int stringWidth(String s) { return s == null ? 0 : font.stringWidth(s); }
}
