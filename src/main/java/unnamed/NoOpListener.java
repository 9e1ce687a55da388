/*
 * Command listener that ignores its owner and both accept and dismiss.
 */
package unnamed;

final class NoOpListener
        implements CommandListener {
    NoOpListener(ScreenOwner screenOwner) {
    }

    public final void onAccept(int cmd) {
    }

    public final void onDismiss(int cmd) {
    }
}
