package unnamed;

/** Hears items of a list gaining and losing focus. */
public interface SelectionListener {
    void onItemFocused(Component component);

    void onItemUnfocused(Component component);
}
