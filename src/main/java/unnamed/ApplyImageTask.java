package unnamed;

final class ApplyImageTask
        implements Runnable {
    private final InputScreen s;

    private final Icon icon;

    ApplyImageTask(InputScreen inputScreen, Icon icon) {
        this.s = inputScreen;
        this.icon = icon;
    }

    public final void run() {
        if (icon != null) {
            InputScreen.getThumbnailView(s).setIcon(icon.scale(35, 35));
        }
        s.onReset();
    }
}
