package unnamed;

import javax.microedition.lcdui.Font;

/** The chat screen's font, accent colour and pictures. */
public final class Images {
    public static final AppFont font = AppFont.create(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final int accentColor = 0x808080;

    public static Image loadImage(String name) {
        return Assets.getImage(name);
    }
}
