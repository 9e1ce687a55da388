package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Opens resources by path: "resource:///x" from the jar, any other path from the record store.
 */
public final class UrlUtils {
    private static final String RESOURCE = "resource://";

    public static boolean exists(String path) {
        if (path.startsWith(RESOURCE)) {
            InputStream in = open(path);
            close(in);
            return in != null;
        }
        return FileStore.exists(path);
    }

    public static InputStream open(String path) {
        if (path.startsWith(RESOURCE)) {
            // a fragment (such as a loader key's "#35") is no part of the file's name
            String file = path.substring(RESOURCE.length());
            return UrlUtils.class.getResourceAsStream(file.indexOf('#') < 0 ? file : file.substring(0, file.indexOf('#')));
        }
        byte[] data = FileStore.load(path);
        return data == null ? null : new ByteArrayInputStream(data);
    }

    public static void close(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception e) {
        }
    }

    /** The part of a path or URL after its last slash. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of a file name with its dot, or "" if it has none. */
    public static String getSuffix(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }
}
