/*
 * Focusable label built on Key. When made from a Key, it copies that key's text and id and keeps
 * the key; otherwise getKey returns null.
 */
package unnamed;

/** A pressable label; a keyboard button is built from its Key. */
public class Button extends Key {
    private final Key key;
    private boolean pressed;

    public Button() {
        super("");
        key = null;
        setFocusable(true);
    }

    public Button(String text) {
        super(text);
        key = null;
        setFocusable(true);
    }

    public Button(Key key) {
        super(key.getText(), key.getId());
        this.key = key;
        setFocusable(true);
    }

    public Key getKey() { return key; }
    public boolean isPressed() { return pressed; }
    /**
     * Repaints at once so the new pressed state is drawn.
     */
    public void setPressed(boolean pressed) { this.pressed = pressed; repaint(); }
}
