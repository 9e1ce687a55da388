package unnamed;

/**
 * The message dialog in its two uses: built by an AlertHandler, whose commands -100 (accept) and
 * -101 (reject) go to that handler along with the dialog's callback and index, or built by a
 * manager with a title, a body and two buttons that tell a CommandListener.
 */
public class MessageDialog extends ModalScreen {
    private DialogCallback callback;
    private int index = -1;

    public MessageDialog(AlertHandler handler) {
        super("", "");
        setCommandListener(handler);
    }

    public MessageDialog(BaseManager manager, String title, String body) {
        super(title, body);
    }

    public MessageDialog(BaseManager manager, String title, String body, String button, String secondButton) {
        this(manager, title, body);
        setButtons(button, secondButton);
    }

    public DialogCallback getCallback() { return callback; }
    public void setCallback(DialogCallback callback) { this.callback = callback; }
    public int getIndex() { return index; }

    public void reset() {
        callback = null;
        index = -1;
    }

    private void setup(String accept, String reject, String title, String msg, int index) {
        setTitle(title);
        setBody(msg);
        this.index = index;
        java.util.Vector v = new java.util.Vector();
        if (accept != null) v.addElement(new Command(accept, -100));
        if (reject != null) v.addElement(new Command(reject, -101));
        getCommands().setAll(v);
    }

    public void setupConfirm(String ok, String cancel, String title, String msg, int index) {
        setup(ok, cancel, title, msg, index);
    }

    /** An option dialog: with b its answer is yes or no, else there is only the first button. */
    public void setupOption(String yes, String no, String msg, boolean withCancel) {
        setup(yes, withCancel ? no : null, "", msg, -1);
    }

    public void setupAlert(String close, String title, String msg) {
        setup(null, close, title, msg, -1);
    }

    public void setupDetails(String title, String close, String heading, String msg) {
        setup(null, close, title, heading + "\n" + msg, -1);
    }

    public void setupMessage(String close, String title, String msg, int index) {
        setup(null, close, title, msg, index);
    }
}
