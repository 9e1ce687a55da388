package unnamed;

/** Owns a component. */
public interface Owner {
}
