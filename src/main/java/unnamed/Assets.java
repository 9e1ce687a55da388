package unnamed;

import java.io.InputStream;

/**
 * The application's pictures, read from /img/<name>.png, else a numbered one from ResourceCache
 * (the record store, or the server); a blank 16x16 picture stands in while it is missing.
 */
public final class Assets {
    public static final AppFont defaultFont = AppFont.getDefault();

    public static Image getImage(String name) {
        try {
            InputStream in = Assets.class.getResourceAsStream("/img/" + name + ".png");
            if (in != null) return new Image(javax.microedition.lcdui.Image.createImage(in));
        } catch (Exception e) {
        }
        Object fetched = name.length() > 0 && Character.isDigit(name.charAt(0)) ? ResourceCache.getInstance().loadObject(Integer.parseInt(name), (short) 0, (byte) 0) : null;
        if (fetched instanceof Bitmap) return new Image(((Bitmap) fetched).image);
        return (Image) Icon.blank(16, 16);
    }
}
