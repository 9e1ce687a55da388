/*
 * A message dialog holding one input field; as its own command listener, it passes the field's
 * text to the TextInputListener, calling onInput on accept and onCancel on dismiss, when one is
 * set.
 */
package unnamed;

/** A dialog with one text field; OK hands the text to its listener, the other button cancels. */
final class InputDialog extends MessageDialog implements CommandListener {
    private final InputField field = new InputField();
    private TextInputListener input;

    InputDialog(String title) {
        super(null, title, "");
        addChild(field);
        MenuStyles.styleTextField(field);
        setButtons("OK", Strings.get(28));
        setListener(this);
    }

    void setInputListener(TextInputListener input) { this.input = input; }
    Editable getField() { return field; }

    public boolean keyPressed(int gameAction) {
        // Only FIRE is taken over: it opens the dispatcher's string editor on the field's current
        // value.
        if (gameAction != javax.microedition.lcdui.Canvas.FIRE) return super.keyPressed(gameAction);
        Dispatcher.getInstance().editString(field, 0, 0, field.getValue());
        return true;
    }

    public void onAccept(int cmd) {
        if (input != null) input.onInput(field.getValue());
    }

    public void onDismiss(int cmd) {
        if (input != null) input.onCancel(field.getValue());
    }
}
