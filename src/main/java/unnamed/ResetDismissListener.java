/*
 * On dismiss, sets the input screen's pending mode back to -1 and then notifies its dismiss
 * listener if one is set; accept does nothing.
 */
package unnamed;

final class ResetDismissListener
        implements CommandListener {
    private final InputScreen screen;

    ResetDismissListener(InputScreen inputScreen) {
        this.screen = inputScreen;
    }

    public final void onAccept(int cmd) {
    }

    public final void onDismiss(int cmd) {
        // Cleared first, so the screen's state is reset before the dismiss listener runs.
        screen.pendingMode = -1;

        if (InputScreen.getDismissListener(screen) != null) {
            InputScreen.getDismissListener(screen).onDismissed();
        }
    }
}
