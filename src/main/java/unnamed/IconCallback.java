package unnamed;

/** Puts an avatar that arrives later into the input screen that asked for it. */
class IconCallback implements Listener {
    private final LoadTask task;

    IconCallback(LoadTask task) {
        this.task = task;
    }

    public void onLoaded(String url, Icon icon) {
        LoadTask.getScreen(task).setAvatar(icon);
    }
}
