/*
 * Downloads one image per call on a thread of its own, saves the bytes through FileStore under the
 * tag, then calls ResourceLoader.complete with the tag and whatever bitmap the image cache now
 * gives for it.
 */
package unnamed;

/** Downloads an image on its own thread, stores it and tells the resource loader. */
final class RequestDispatcher {
    private static RequestDispatcher instance;

    static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    void add(final String url, final Object tag, int priority, int maxSize, final String cacheKey, long timeout,
             String userAgent) {
        // Each call starts a separate thread, so downloads run side by side and finish in no set
        // order. The tag is cast to String both as the save name and as the completion key.
        new Thread() {
            public void run() {
                byte[] data = Network.getInstance().request(Network.resolve(url), null);
                if (data != null) {
                    FileStore.save(data, (String) tag);
                }
                // Completion is sent even when the download gave null. The loader then ends the
                // request with onError if the cache also gives null.
                ResourceLoader.getInstance().complete((String) tag,
                        ImageManager.getInstance().getBitmapFromCache((String) tag, null));
            }
        }.start();
    }
}
