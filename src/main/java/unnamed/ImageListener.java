package unnamed;

/** Hears an image or a text arriving for an URL. */
public interface ImageListener {
    void onImage(String url, Bitmap image);

    void onText(String text);
}
