package unnamed;

/**
 * A request with a view: the picture the resource loader is asked for (its listener and size), or
 * a server request whose answer goes to a message listener. It is ready once answered.
 */
class Request extends Container {
    Listener listener;
    Dimensions dimensions;
    private MessageListener callback;
    private int requestId;
    private volatile boolean ready;

    Request(Listener listener, int width, int height) {
        this.listener = listener;
        this.dimensions = new Dimensions(width, height);
    }

    Request(MessageListener callback) {
        this(null, -1, -1);
        this.callback = callback;
    }

    public void setRequestId(int id) { this.requestId = id; }
    public int getRequestId() { return requestId; }
    public boolean isReady() { return ready; }

    /** Hands the answer to the callback; an error code other than 0 makes it an error. */
    void answer(Message msg) {
        ready = true;
        if (callback != null) {
            if (msg.getErrorCode() == 0) {
                callback.onMessage(msg);
            } else {
                callback.onError(msg);
            }
        }
    }
}
