package unnamed;

/** A screen that can be closed, going back to the one under it. */
public class BaseScreen extends Window {
    public static final int ACCEPT = 1;
    public static final int DISMISS = 2;

    public BaseScreen() {
    }

    public BaseScreen(String title) {
        super(title);
    }

    /** Sets the soft keys' accept and dismiss commands; a null label leaves that one out. */
    public void setButtons(String accept, String dismiss) {
        java.util.Vector v = new java.util.Vector();
        if (accept != null) v.addElement(new Command(accept, ACCEPT));
        if (dismiss != null) v.addElement(new Command(dismiss, DISMISS));
        getCommands().setAll(v);
    }

    public void close() {
        ScreenManager.getInstance().close(this);
        setShowing(false);
        onExit();
    }
}
