package unnamed;

/** A dialog asking to confirm, with a close button. */
public class ConfirmDialog extends ModalScreen {
    public ConfirmDialog(BaseManager manager, String title) {
        this(manager, title, "");
    }

    public ConfirmDialog(BaseManager manager, String title, String body) {
        super(title, body);
    }

    public void setCloseLabel(String label) {
        setButtons("OK", label);
    }
}
