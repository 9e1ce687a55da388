package unnamed;

final class ViewUpdateTask
        implements Runnable {
    private final InputScreen screen;

    ViewUpdateTask(InputScreen inputScreen) {
        this.screen = inputScreen;
    }

    public final void run() {
        screen.refresh();
    }
}
