package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A decoded picture (PNG and the other formats the device reads). */
public class Bitmap extends Icon {
    public Bitmap(javax.microedition.lcdui.Image image) {
        super(image);
    }

    public static Bitmap decode(InputStream in) throws IOException {
        return new Bitmap(javax.microedition.lcdui.Image.createImage(in));
    }

    public Bitmap scale(int width, int height) {
        return scaled(width, height);
    }
}
