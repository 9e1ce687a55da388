package unnamed;

/** Alignment codes; CENTER as a width means "the container's width". */
public final class Alignment {
    public static final int CENTER = -1;
}
