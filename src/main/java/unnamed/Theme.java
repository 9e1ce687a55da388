package unnamed;

import javax.microedition.lcdui.Font;

/** The fonts and icons of the sticker screens. */
public final class Theme {
    public static final AppFont labelFont = Palette.labelFont;
    public static final AppFont buttonFont = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public static Icon getIcon(String name) {
        return Assets.getImage(name);
    }
}
