package unnamed;

/** Told when a dialog's action starts and when it is done. */
public interface DialogCallback {
    void onStart(int impactId);

    void onDone(int impactId);
}
