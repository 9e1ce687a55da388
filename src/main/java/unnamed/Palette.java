package unnamed;

import javax.microedition.lcdui.Font;

/** The fonts and colours of labels, bodies, keys and headers. */
public final class Palette {
    public static final AppFont labelFont = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final AppFont bodyFont = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final AppFont keyFont = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static final int headerColor = 0xeaeaea;
}
