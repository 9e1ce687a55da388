/*
 * Runnable that refreshes either a chat view or an input screen, whichever its constructor was
 * given.
 */
package unnamed;

final class ViewUpdateTask
        implements Runnable {
    private final InputScreen screen;
    private final ChatView view;

    ViewUpdateTask(InputScreen inputScreen) {
        this.screen = inputScreen;
        this.view = null;
    }

    ViewUpdateTask(ChatView view) {
        this.screen = null;
        this.view = view;
    }

    public final void run() {
        // The view is checked first; only a task built with a screen reaches screen.refresh.
        if (view != null) {
            view.refresh();
            return;
        }
        screen.refresh();
    }
}
