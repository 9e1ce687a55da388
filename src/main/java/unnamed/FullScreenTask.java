package unnamed;

final class FullScreenTask
        implements Runnable {
    private final MainCanvas c;

    FullScreenTask(MainCanvas mainCanvas) {
        this.c = mainCanvas;
    }

    public final void run() {
        c.fullScreen = true;
        c.setFullScreenMode(true);
        MainCanvas.getRoot(c).setActive(true);
        c.serviceRepaints();
        c.repaint(0, 0, Screen.width, Screen.height);
        Screen.show(MainCanvas.getRoot(c));
    }
}
