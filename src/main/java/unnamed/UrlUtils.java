package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Opens resources by path: "resource:///x" from the jar, any other path from the record store.
 * An instance is a named list row (name, icon, status, action) as the lists show it.
 */
public final class UrlUtils implements Named {
    private static final String RESOURCE = "resource://";
    private final String name;
    private final Icon icon;
    private final int status;
    private final int actionId;

    public UrlUtils(String name, Icon icon, int status, int actionId) {
        this.name = name;
        this.icon = icon;
        this.status = status;
        this.actionId = actionId;
    }

    public String getName() { return name; }
    public Icon getIcon() { return icon; }
    public int getStatus() { return status; }
    public int getActionId() { return actionId; }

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
