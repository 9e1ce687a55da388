package unnamed;

/** Layout measures shared by the screens. */
public final class Metrics {
    /** The space kept free at the bottom of the screen for the soft key bar. */
    public static final int margin = 20;
}
