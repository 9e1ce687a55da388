package unnamed;

import java.util.Vector;

/**
 * A screen shown over the others until one of its commands closes it: a title, a body text, its
 * accept and dismiss buttons and the listener told which one was chosen.
 */
public class ModalScreen extends BaseScreen {
    public static final int ACCEPT = 1;
    public static final int DISMISS = 2;
    private final TextLabel body = new TextLabel("", "DialogBody");
    private CommandListener listener;
    private int style = -1;

    public ModalScreen(String title, String text) {
        super(title);
        setBody(text);
        addChild(body);
        setButtons("OK", null);
    }

    /** Shows the dialog over the lower part of the screen it was opened from. */
    public void show() {
        super.show();
        ScreenManager.getInstance().post(new LayoutRunnable(this));
    }

    public void setBody(String text) { body.setText(text == null ? "" : text); }
    public String getBody() { return body.getText(); }
    public void setListener(CommandListener listener) { this.listener = listener; }
    public void setStyle(int style) { this.style = style; }
    public int getButtonMode() { return style; }

    /** Sets the accept and dismiss buttons; a null label leaves that button out. */
    public void setButtons(String accept, String dismiss) {
        Vector v = new Vector();
        if (accept != null) v.addElement(new Command(accept, ACCEPT));
        if (dismiss != null) v.addElement(new Command(dismiss, DISMISS));
        getCommands().setAll(v);
    }

    /** Closes the dialog, then tells the listener whether it was accepted or dismissed. */
    public void onCommand(Command c) {
        if (getCommandListener() != null) {
            super.onCommand(c);
            return;
        }
        close();
        CommandListener l = listener;
        if (l == null) return;
        if (c.getId() == ACCEPT) l.onAccept(c.getId()); else l.onDismiss(c.getId());
    }
}
