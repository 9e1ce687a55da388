package unnamed;

/** A picture that can be drawn: an lcdui Image, or nothing when it could not be had. */
public class Icon {
    final javax.microedition.lcdui.Image image;

    public Icon(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    /** A blank image of the given size, standing in for missing art. */
    public static Icon blank(int width, int height) {
        return new Image(javax.microedition.lcdui.Image.createImage(Math.max(1, width), Math.max(1, height)));
    }

    public javax.microedition.lcdui.Image getImage() { return image; }
    public int getWidth() { return image == null ? 0 : image.getWidth(); }
    public int getHeight() { return image == null ? 0 : image.getHeight(); }
    public boolean isValid() { return image != null; }
    public boolean isAnimated() { return false; }

    /** A copy scaled to the given size, nearest neighbour. */
    public Icon scale(int width, int height) {
        return scaled(width, height);
    }

    public Icon resize(int width, int height) {
        return scaled(width, height);
    }

    public Bitmap scaled(int width, int height) {
        if (image == null || width <= 0 || height <= 0) return new Bitmap(image);
        int w = image.getWidth(), h = image.getHeight();
        int[] src = new int[w * h];
        image.getRGB(src, 0, w, 0, 0, w, h);
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dst[y * width + x] = src[(y * h / height) * w + x * w / width];
            }
        }
        return new Bitmap(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
    }
}
