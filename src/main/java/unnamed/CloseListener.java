/*
 * Command listener whose accept ends the input screen's loading by clearing its busy flag and
 * loading field and then calling finishLoading; dismiss does nothing.
 */
package unnamed;

final class CloseListener
        implements CommandListener {
    private final InputScreen screen;

    CloseListener(InputScreen inputScreen) {
        this.screen = inputScreen;
    }

    public final void onAccept(int cmd) {
        screen.setBusy(false);
        screen.loading = false;
        screen.finishLoading();
    }

    public final void onDismiss(int cmd) {
    }
}
