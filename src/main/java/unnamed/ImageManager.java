/*
 * A lazily created singleton that caches decoded Bitmaps in a Hashtable by key. A lookup checks
 * the cache first; on a miss it opens the path through UrlUtils, decodes it, stores it under the
 * key and returns it, or returns null when opening or decoding fails.
 */
package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

/** Decoded pictures in memory by key, read from the store on a miss. */
final class ImageManager {
    private static ImageManager instance;
    private final Hashtable cache = new Hashtable();

    static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    synchronized void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    synchronized void clear() {
        cache.clear();
    }

    synchronized Bitmap getCached(String key) {
        return (Bitmap) cache.get(key);
    }

    Bitmap getBitmapFromCache(String key, Dimensions dimensions) {
        Bitmap bitmap = getCached(key);
        // Here the key also serves as the path opened on a miss.
        return bitmap != null ? bitmap : read(key, key);
    }

    Bitmap getBitmap(int id, int scale, int mode, byte state, Dimensions dimensions) {
        String key = KeyBuilder.build(id, scale, mode);
        Bitmap bitmap = getCached(key);
        // The cache key and the path read on a miss are built separately from the same id, scale
        // and mode.
        return bitmap != null ? bitmap : read(KeyBuilder.buildKey(id, (short) scale, (byte) mode, ""), key);
    }

    private Bitmap read(String path, String key) {
        InputStream in = UrlUtils.open(path);
        if (in == null) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.decode(in);
            put(key, bitmap);
            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            UrlUtils.close(in);
        }
    }
}
