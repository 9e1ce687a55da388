package unnamed;


/**
 * A screen shown over the others until one of its commands closes it: a title, a body text, its
 * accept and dismiss buttons and the listener told which one was chosen.
 */
public class ModalScreen extends BaseScreen {
    /** The body text, broken into lines that fit the dialog. */
    private final TextLabel body = new WrappedLabel("");
    /** The title, drawn above the body. */
    private final TextLabel heading = MenuStyles.createCaption("");
    private CommandListener listener;
    private int style = -1;

    public ModalScreen(String title, String text) {
        super(title);
        setTitle(title);
        setBody(text);
        addChild(heading);
        addChild(body);
        setButtons("OK", null);
    }

    /** Shows the dialog over the lower part of the screen it was opened from. */
    public void show() {
        super.show();
        ScreenManager.getInstance().post(new LayoutRunnable(this));
    }

    public void setTitle(String title) {
        super.setTitle(title);
        heading.setText(title == null ? "" : title);
    }

    /** The picture drawn above the body, or none. */
    public void setIcon(Icon icon) { body.setIcon(icon); }

    public void setBody(String text) { body.setText(text == null ? "" : text); }
    public String getBody() { return body.getText(); }
    public void setListener(CommandListener listener) { this.listener = listener; }
    public void setStyle(int style) { this.style = style; }
    public int getButtonMode() { return style; }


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
