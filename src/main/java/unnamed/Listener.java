package unnamed;

/** Hears an image or resource load: loaded, failed; a toolkit may also register labels. */
public interface Listener {
    default void onLoaded(String url, Icon icon) {
        if (this instanceof ImageListener && icon instanceof Bitmap) {
            ((ImageListener) this).onImage(url, (Bitmap) icon);
        }
    }

    default void onError(String url) {
    }

    default void register(Component c) {
    }
}
