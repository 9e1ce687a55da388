package unnamed;

/** Stores a text resource the cache asked for and clears its pending mark. */
class CacheFetchListener implements FetchListener {
    private final ResourceCache cache;

    CacheFetchListener(ResourceCache cache) {
        this.cache = cache;
    }

    public void onFetched(FetchJob job, byte[] data) {
        int id = ResourceCache.getPending(cache).remove(job.getId());
        if (data != null) {
            FileStore.save(data, KeyBuilder.buildTextKey(id, (short) 0, (byte) 0, ""));
        }
    }
}
