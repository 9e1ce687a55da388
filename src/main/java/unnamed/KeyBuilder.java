package unnamed;

import java.util.Vector;

/** Builds cache and store keys and error-code suffixes, splits strings and encodes URL parameters. */
public final class KeyBuilder {
    public static String[] split(String text, String separator) {
        if (text == null) {
            return null;
        }
        Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /** The store key of resource id for a client and screen kind, with a suffix. */
    public static String buildKey(int id, short clientId, byte screenId, String suffix) {
        return "res" + id + "_" + clientId + "_" + screenId + suffix;
    }

    public static String buildTextKey(int id, short clientId, byte screenId, String suffix) {
        return "txt" + id + "_" + clientId + "_" + screenId + suffix;
    }

    /** The cache key of a local image at a scale and mode. */
    public static String build(int id, int scale, int mode) {
        return "img" + id + "_" + scale + "_" + mode;
    }

    /** The error-code suffix shown after an error message. */
    public static String build(int errorCode) {
        return " (" + errorCode + ")";
    }

    public static String formatErrorCode(int errorCode) {
        return build(errorCode);
    }

    /** Percent-encodes text as UTF-8 for a URL parameter. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        byte[] bytes;
        try {
            bytes = text.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        for (int i = 0; i < bytes.length; i++) {
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.') {
                sb.append((char) c);
            } else {
                sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 15));
            }
        }
        return sb.toString();
    }
}
