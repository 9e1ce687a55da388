/*
 * Builds a request path for a resource or contact id and gives each job its own id from a
 * class-wide counter; when run, it requests that path on the Network server and passes the
 * returned bytes to the listener, if one was given.
 */
package unnamed;

/** Fetches one resource or contact from the server and hands its data to a listener. */
class FetchJob implements Runnable {
    private static long nextId = 1;

    private final long id;
    private final String path;
    private final FetchListener listener;

    private FetchJob(String path, FetchListener listener) {
        // Locking on the class keeps two jobs made on different threads from sharing an id.
        synchronized (FetchJob.class) {
            this.id = nextId++;
        }
        this.path = path;
        this.listener = listener;
    }

    static FetchJob create(int resourceId, FetchListener listener) {
        return new FetchJob("resource?id=" + resourceId, listener);
    }

    static FetchJob forContact(long contactId, FetchListener listener) {
        return new FetchJob("contact?id=" + contactId, listener);
    }

    public long getId() { return id; }
    public String getKey() { return "job" + id; }

    public void run() {
        byte[] data = Network.getInstance().request(Network.getServer() + "/" + path, null);
        if (listener != null) {
            listener.onFetched(this, data);
        }
    }
}
