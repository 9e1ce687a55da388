package unnamed;

/** A picture of the program's art (see Images). */
public class Image extends Bitmap {
    public Image(javax.microedition.lcdui.Image image) {
        super(image);
    }
}
