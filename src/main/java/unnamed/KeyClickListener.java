package unnamed;

/** Makes a pressed keyboard button the focused key and the keyboard's key action. */
final class KeyClickListener implements ActionListener {
    private final VirtualKeyboard keyboard;
    private final Button button;

    KeyClickListener(VirtualKeyboard keyboard, Button button) {
        this.keyboard = keyboard;
        this.button = button;
    }

    public void onEvent(ActionEvent event) {
        VirtualKeyboard.setFocusedKey(keyboard, button);
        if (button.getKey() != null) keyboard.onKeyAction(button.getKey());
    }
}
