package unnamed;

final class ResetDismissListener
        implements CommandListener {
    private final InputScreen s;

    ResetDismissListener(InputScreen inputScreen) {
        this.s = inputScreen;
    }

    public final void onAccept(int cmd) {
    }

    public final void onDismiss(int cmd) {
        s.pendingMode = -1;

        if (InputScreen.getDismissListener(s) != null) {
            InputScreen.getDismissListener(s).onDismissed();
        }
    }
}
