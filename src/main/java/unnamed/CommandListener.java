package unnamed;

/** Hears a dialog's accept and dismiss commands. */
public interface CommandListener {
    void onAccept(int cmd);

    void onDismiss(int cmd);
}
