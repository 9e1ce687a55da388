package unnamed;

/** Hears a component being pressed, or left alone. */
public interface ComponentListener {
    void onCommand(Component item);

    void onIdle(Component item);
}
