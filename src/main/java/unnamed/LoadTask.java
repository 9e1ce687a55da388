package unnamed;

final class LoadTask
        implements Runnable {
    private final InputScreen s;

    LoadTask(InputScreen inputScreen) {
        this.s = inputScreen;
    }

    public final void run() {
        Icon icon;
        if ((icon = ResourceLoader.getInstance().load(InputScreen.getAvatarUrl(s).getUrl(), -1, 100, AppConfig.imageOptions, new IconCallback(this))) != null) {
            s.setAvatar(icon);
        }
    }

    static InputScreen getScreen(LoadTask task) {
        return task.s;
    }
}
