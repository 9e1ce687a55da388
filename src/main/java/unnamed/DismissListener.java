package unnamed;

final class DismissListener
        implements CommandListener {
    private final InputScreen s;

    DismissListener(InputScreen inputScreen) {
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
