/*
 * Runnable that switches the main canvas to full-screen mode, activates its root, repaints the
 * whole screen and shows the root.
 */
package unnamed;

final class FullScreenTask
        implements Runnable {
    private final MainCanvas canvas;

    FullScreenTask(MainCanvas mainCanvas) {
        this.canvas = mainCanvas;
    }

    public final void run() {
        canvas.fullScreen = true;
        canvas.setFullScreenMode(true);
        MainCanvas.getRoot(canvas).setActive(true);
        // Flushes pending repaints before requesting the full-area repaint.
        canvas.serviceRepaints();
        canvas.repaint(0, 0, Screen.width, Screen.height);
        Screen.show(MainCanvas.getRoot(canvas));
    }
}
