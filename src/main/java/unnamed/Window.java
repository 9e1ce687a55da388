package unnamed;

/** A screen with a title bar. */
public class Window extends Screen {
    public Window() {
    }

    public Window(String title) {
        super(title);
    }
}
