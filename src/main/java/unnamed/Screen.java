package unnamed;

/** A form that fills the display; the display's size and the showing of a screen. */
public class Screen extends Form {
    public static int width = AppConfig.screenWidth;
    public static int height = AppConfig.screenHeight;
    private boolean active;

    public Screen() {
    }

    public Screen(String title) {
        super(title);
    }

    /** Makes the screen the current one on the main canvas. */
    public static void show(Screen screen) {
        ScreenManager.getInstance().show(screen);
    }

    public void show() {
        show(this);
    }

    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }

    /** Lays the screen out in the display, less the given top, bottom, left and right insets. */
    public void layout(int top, int bottom, int left, int right, boolean animate) {
        setBounds(left, top, width - left - right, height - top - bottom);
    }
}
