package unnamed;

/** Closes the alert that told a contact action's success; nothing is retried. */
final class RetryAction implements CommandListener {
    RetryAction(ResultAlertListener listener) {
    }

    public void onAccept(int cmd) { }

    public void onDismiss(int cmd) { }
}
