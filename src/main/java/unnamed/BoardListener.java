package unnamed;

/** Hears a board's changes and resets. */
public interface BoardListener {
    void onChange(int changeCode);

    void onReset(int action);
}
