/*
 * Command listener that, on dismiss, sets the input screen's pending mode back to -1 and then
 * tells the screen's dismiss listener, when one is set; accept is ignored.
 */
package unnamed;

final class DismissListener
        implements CommandListener {
    private final InputScreen screen;

    DismissListener(InputScreen inputScreen) {
        this.screen = inputScreen;
    }

    public final void onAccept(int cmd) {
    }

    public final void onDismiss(int cmd) {
        // Reset before notifying, so the dismiss listener runs after the pending mode is cleared.
        screen.pendingMode = -1;

        if (InputScreen.getDismissListener(screen) != null) {
            InputScreen.getDismissListener(screen).onDismissed();
        }
    }
}
