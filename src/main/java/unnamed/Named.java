package unnamed;

/** Has a name. */
public interface Named {
    String getName();
}
