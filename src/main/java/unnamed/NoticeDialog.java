package unnamed;

/** A notice popped up over the current screen. */
public class NoticeDialog extends ModalScreen {
    public NoticeDialog(BaseManager manager, String title, String body) {
        super(title, body);
    }

    /** Gives the notice its single close button. */
    public void setDefaultButton() {
        setButtons(null, "Đóng");
    }
}
