package unnamed;

/** Whether messages are synced with the server, and the retry of a failed sync. */
public final class SyncState {
    public static boolean syncEnabled = true;
    public static boolean retryPending;
    public static int retryElapsed;
}
