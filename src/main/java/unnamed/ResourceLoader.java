/*
 * Serves pictures from ImageManager's cache. On a miss it queues a NetworkRequest (by URL) or a
 * LocalRequest (by id) in pendingRequests and starts a LoaderThread if none is set. Results come
 * back through complete, either from the downloader or from onFetched for fetch jobs. complete
 * finds the request by key in pending, then in pendingFetches, and calls its listener. tracked
 * maps a fetch job's key to the request's key so that onFetched can find the request.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads pictures by URL or resource id: answers from the image cache, else queues a request that
 * a LoaderThread hands to the downloader or the fetch jobs, and tells the request's listener once
 * the picture arrives.
 */
final class ResourceLoader implements FetchListener {
    private static ResourceLoader instance;

    private final Vector pendingRequests = new Vector();
    private final Hashtable pending = new Hashtable();
    private final Hashtable pendingFetches = new Hashtable();
    private final Hashtable tracked = new Hashtable();
    private Thread worker;

    static synchronized ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    static void purge() {
        ImageManager.getInstance().clear();
    }

    static String getUserAgent() {
        String platform = System.getProperty("microedition.platform");
        return "MIDP-2.0 " + (platform == null ? "" : platform);
    }

    /**
     * Cache key of a URL at a size: "a.png" at 50 gives "a.png#50", so each size of the same URL
     * is a separate entry.
     */
    static String getKey(String url, int maxSize) {
        return url + "#" + maxSize;
    }

    Bitmap getCachedAvatar(String url, int size, int quality) {
        return ImageManager.getInstance().getCached(getKey(url, size));
    }

    /**
     * Returns the cached picture at once, or null. On a miss with a non-empty URL it also queues a
     * download whose listener is told later. A null or empty URL returns null and queues nothing.
     */
    Bitmap loadAvatar(String url, int size, int quality, int options, Listener listener) {
        Bitmap bitmap = getCachedAvatar(url, size, quality);
        if (bitmap == null && url != null && url.length() > 0) {
            enqueue(new NetworkRequest(url, size, listener));
        }
        return bitmap;
    }

    Icon load(String url, int size, int quality, int options, Listener listener) {
        return loadAvatar(url, size, quality, options, listener);
    }

    void request(int id, short clientId, byte screenId, byte state, int size, Listener listener) {
        enqueue(new LocalRequest(id, clientId, screenId, size, listener));
    }

    private void enqueue(Request request) {
        // The add and the worker check share the pendingRequests lock, so two callers cannot both
        // see a null worker and start two threads.
        synchronized (pendingRequests) {
            pendingRequests.addElement(request);
            if (worker == null) {
                worker = new LoaderThread(this);
                worker.start();
            }
        }
    }

    /** Ends the request waiting under key with the picture, or with an error when it is null. */
    void complete(String key, Bitmap bitmap) {
        // pending is searched before pendingFetches. An unknown key, or a request with no
        // listener, is dropped without a call.
        Request request = (Request) pending.remove(key);
        if (request == null) {
            request = (Request) pendingFetches.remove(key);
        }
        if (request != null && request.listener != null) {
            if (bitmap != null) {
                request.listener.onLoaded(key, bitmap);
            } else {
                request.listener.onError(key);
            }
        }
    }

    public void onFetched(FetchJob job, byte[] data) {
        // Removing the job's key makes a second callback for the same job return early. The
        // request itself stays in pendingFetches until complete removes it.
        String key = (String) tracked.remove(job.getKey());
        LocalRequest request = key == null ? null : (LocalRequest) pendingFetches.get(key);
        if (request == null) {
            return;
        }
        // Null data skips the save but still completes, so the listener gets ImageManager's bitmap
        // for the id, or onError if that is null.
        if (data != null) {
            FileStore.save(data, KeyBuilder.buildKey(request.getId(), (short) request.getScale(), (byte) request.getMode(), ""));
        }
        complete(key, ImageManager.getInstance().getBitmap(request.getId(), request.getScale(), request.getMode(), (byte) 0, request.dimensions));
    }

    void track(String jobKey, String key) {
        tracked.put(jobKey, key);
    }

    Vector getPendingRequests() { return pendingRequests; }
    Hashtable getPending() { return pending; }
    Hashtable getPendingFetches() { return pendingFetches; }
    ResourceLoader getTracker() { return this; }
    FetchListener getSource() { return this; }
    Thread getWorker() { return worker; }
    void setWorker(Thread worker) { this.worker = worker; }
}
