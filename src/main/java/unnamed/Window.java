package unnamed;

/** A screen with a title bar. */
public class Window extends Screen {
}
