package unnamed;

/** Rebuilds the keyboard's keys for its new mode. */
final class ModeChangeTask implements Runnable {
    private final VirtualKeyboard keyboard;

    ModeChangeTask(VirtualKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public void run() {
        VirtualKeyboard.rebuildKeys(keyboard, false);
        keyboard.revalidate();
    }
}
