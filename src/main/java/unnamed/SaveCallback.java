package unnamed;

/** Told by the Scheduler when a scheduled event with its code is due. */
interface SaveCallback {
    void onDue(int code);
}
