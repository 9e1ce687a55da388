package unnamed;

/** Rebuilds the keyboard's keys in upper or lower case as shift now stands. */
final class ShiftToggleTask implements Runnable {
    private final VirtualKeyboard keyboard;

    ShiftToggleTask(VirtualKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public void run() {
        VirtualKeyboard.rebuildKeys(keyboard, VirtualKeyboard.isShiftActive(keyboard));
        keyboard.revalidate();
    }
}
