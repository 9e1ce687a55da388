package unnamed;

/** A tip; when cancelable it can also be dismissed. */
public class TipDialog extends ModalScreen {
    public TipDialog(BaseManager manager, String title, String body, boolean cancelable) {
        super(title, body);
        setCancelable(cancelable);
    }

    public void setCancelable(boolean cancelable) {
        setButtons("OK", cancelable ? "Đóng" : null);
    }
}
