package unnamed;

final class CloseListener
        implements CommandListener {
    private final InputScreen s;

    CloseListener(InputScreen inputScreen) {
        this.s = inputScreen;
    }

    public final void onAccept(int cmd) {
        s.setBusy(false);
        s.loading = false;
        s.finishLoading();
    }

    public final void onDismiss(int cmd) {
    }
}
