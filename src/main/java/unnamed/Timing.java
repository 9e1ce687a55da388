package unnamed;

/** How a form shows or hides: the kind, the direction and the duration in milliseconds. */
public final class Timing {
    final int kind, duration;
    final boolean forward;

    Timing(int kind, boolean forward, int duration) {
        this.kind = kind; this.forward = forward; this.duration = duration;
    }
}
