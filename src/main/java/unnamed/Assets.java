package unnamed;

import java.io.InputStream;

/** The application's pictures, read from /img/<name>.png; a blank 16x16 picture stands in for a missing one. */
public final class Assets {
    public static final AppFont defaultFont = AppFont.getDefault();

    public static Image getImage(String name) {
        try {
            InputStream in = Assets.class.getResourceAsStream("/img/" + name + ".png");
            if (in != null) return new Image(javax.microedition.lcdui.Image.createImage(in));
        } catch (Exception e) {
        }
        return (Image) Icon.blank(16, 16);
    }
}
