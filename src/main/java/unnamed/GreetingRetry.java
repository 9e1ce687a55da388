package unnamed;

/** Shows the greeting input again after the blank-greeting warning. */
final class GreetingRetry implements CommandListener {
    private final InputListener listener;

    GreetingRetry(InputListener listener) {
        this.listener = listener;
    }

    public void onAccept(int cmd) {
        InputListener.getTarget(listener).show();
    }

    public void onDismiss(int cmd) {
        onAccept(cmd);
    }
}
