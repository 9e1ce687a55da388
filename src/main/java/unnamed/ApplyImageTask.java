/*
 * Runnable that puts a received icon, scaled to 35 by 35, into the input screen's thumbnail view
 * and then resets the screen.
 */
package unnamed;

final class ApplyImageTask
        implements Runnable {
    private final InputScreen screen;

    private final Icon icon;

    ApplyImageTask(InputScreen inputScreen, Icon icon) {
        this.screen = inputScreen;
        this.icon = icon;
    }

    public final void run() {
        if (icon != null) {
            InputScreen.getThumbnailView(screen).setIcon(icon.scale(35, 35));
        }
        // Runs with or without an icon, so the reset always happens.
        screen.onReset();
    }
}
