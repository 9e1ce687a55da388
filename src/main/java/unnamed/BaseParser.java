package unnamed;

/** Base of the response parsers: status 0 when fine, a negative code when the data is bad. */
public abstract class BaseParser {
    protected int status;

    public int getStatus() {
        return status;
    }

    /** The response bytes as UTF-8 text, or as plain bytes when utf8 is false. */
    protected String decode(byte[] data, boolean utf8) throws java.io.UnsupportedEncodingException {
        return utf8 ? new String(data, "UTF-8") : new String(data);
    }

    protected abstract void readItem(JsonEntry data);
}
