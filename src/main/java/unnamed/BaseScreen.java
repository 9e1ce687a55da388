package unnamed;

/** A screen that can be closed, going back to the one under it. */
public class BaseScreen extends Window {
    public BaseScreen() {
    }

    public BaseScreen(String title) {
        super(title);
    }

    public void close() {
        ScreenManager.getInstance().close(this);
        setShowing(false);
        onExit();
    }
}
