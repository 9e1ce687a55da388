package unnamed;

/** Hears the soft keys of a screen by channel. */
public interface SoftKeyListener {
    void onKeyPressed(int channel);

    void onKeyReleased(int channel);
}
