package unnamed;

/** Makes the timings forms show and hide with. */
public final class Timings {
    public static Timing create(int kind, boolean forward, int duration) {
        return new Timing(kind, forward, duration);
    }

    /** At once. */
    public static Timing now() {
        return new Timing(0, true, 0);
    }
}
