/*
 * Runnable that requests the input screen's avatar image through ResourceLoader, handing it an
 * IconCallback built on this task.
 */
package unnamed;

final class LoadTask
        implements Runnable {
    private final InputScreen screen;

    LoadTask(InputScreen inputScreen) {
        this.screen = inputScreen;
    }

    public final void run() {
        Icon icon;
        // An icon returned directly is applied at once; a null result leaves the avatar unchanged
        // here.
        if ((icon = ResourceLoader.getInstance().load(InputScreen.getAvatarUrl(screen).getUrl(), -1, 100, AppConfig.imageOptions, new IconCallback(this))) != null) {
            screen.setAvatar(icon);
        }
    }

    /**
     * Gives code that holds a task access to its screen.
     */
    static InputScreen getScreen(LoadTask task) {
        return task.screen;
    }
}
