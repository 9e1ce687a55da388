package unnamed;

/** Hears a fetch job end: its data, or null when the fetch failed. */
interface FetchListener {
    void onFetched(FetchJob job, byte[] data);
}
