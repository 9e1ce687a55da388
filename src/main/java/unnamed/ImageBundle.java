/*
 * Holds a path and decodes its stream into a Bitmap on load, keeping the result; later loads reuse
 * it unless forced.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A stored picture resource that is read when load is called. */
class ImageBundle {
    private final String path;
    private Bitmap image;

    ImageBundle(String path) {
        this.path = path;
    }

    void load(boolean force) throws IOException {
        if (image != null && !force) {
            return;
        }
        InputStream in = UrlUtils.open(path);
        if (in == null) {
            // A path that cannot be opened throws instead of leaving the image null.
            throw new IOException(path);
        }
        try {
            image = Bitmap.decode(in);
        } finally {
            UrlUtils.close(in);
        }
    }

    Bitmap getImage(byte state, boolean copy) {
        return image;
    }
}
