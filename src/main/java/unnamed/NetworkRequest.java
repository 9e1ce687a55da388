package unnamed;

/** An image fetched from an URL; its tag is the loader key it is cached under. */
class NetworkRequest extends Request {
    private final String url;
    private final int maxSize;
    private final String tag;

    NetworkRequest(String url, int maxSize, Listener listener) {
        super(listener, maxSize, maxSize);
        this.url = url;
        this.maxSize = maxSize;
        this.tag = ResourceLoader.getKey(url, maxSize);
    }

    public String getUrl() { return url; }
    public int getMaxSize() { return maxSize; }
    public String getPrefix() { return "img"; }
    public Object getTag() { return tag; }
    public long getTimeout() { return 30000L; }
}
