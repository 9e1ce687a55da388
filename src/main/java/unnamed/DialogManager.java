/*
 * Gives the app one shared, reusable instance of each dialog kind. Each show method builds its
 * dialog on first use if createDialogs has not run, then overwrites title, body, buttons, style
 * and listener before showing it, so a new call replaces whatever that dialog displayed before.
 * Notices and confirmations share one ConfirmDialog, and dismissNotice and updateNotice act on
 * that shared instance.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.TextBox;

public final class DialogManager extends BaseManager {
    private MessageDialog messageDialog = null;

    private ConfirmDialog confirmDialog = null;

    private AlertDialog alertDialog;

    private TipDialog tipDialog;

    private NoticeDialog noticeDialog;

    /**
     * Builds every dialog up front with placeholder texts, which the show methods replace on each
     * call.
     */
    public final void createDialogs() {
        messageDialog = new MessageDialog(this, "Chatter", "Content");
        confirmDialog = new ConfirmDialog(this, "Chatter");
        alertDialog = new AlertDialog(this);
        tipDialog = new TipDialog(this, "Chatter", "TipContent", false);
        noticeDialog = new NoticeDialog(this, "Chatter", "TipContent");
    }

    /**
     * Button labels come from string-table entries 279 and 167, not from the caller.
     */
    public final void showMessage(String title, String body, int buttonMode, CommandListener listener) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this, title, body);
        }
        messageDialog.setTitle(title);
        messageDialog.setBody(body);
        messageDialog.setButtons(Strings.get(279), Strings.get(167));
        messageDialog.setStyle(buttonMode);
        messageDialog.setListener(listener);
        messageDialog.show();
    }

    /**
     * Like the shorter overload but with caller-supplied button labels, which also go to the
     * constructor when the dialog is first built.
     */
    public final void showMessage(String title, String body, String buttonLabel, String secondaryLabel, int buttonMode, CommandListener listener) {
        if (messageDialog == null) {
            messageDialog = new MessageDialog(this, title, body, buttonLabel, secondaryLabel);
        }
        messageDialog.setTitle(title);
        messageDialog.setBody(body);
        messageDialog.setButtons(buttonLabel, secondaryLabel);
        messageDialog.setStyle(buttonMode);
        messageDialog.setListener(listener);
        messageDialog.show();
    }

    /**
     * The notice always gets style -1 and a null listener, whatever buttonMode and listener are
     * given.
     */
    public final void showNotice(String title, String body, int buttonMode, CommandListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, title, body);
        }
        confirmDialog.setTitle(title);
        confirmDialog.setStyle(-1);
        confirmDialog.setBody(body);
        confirmDialog.setCloseLabel("Đóng");
        confirmDialog.setListener(null);
        confirmDialog.show();
    }

    /**
     * Uses the same ConfirmDialog as showNotice, so a confirmation replaces a shown notice and
     * sets its own listener on it.
     */
    public final void showConfirm(String title, String body, int buttonMode, CommandListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, title, body);
        }
        confirmDialog.setStyle(buttonMode);
        confirmDialog.setTitle(title);
        confirmDialog.setBody(body);
        confirmDialog.setCloseLabel("Đóng");
        confirmDialog.setListener(listener);
        confirmDialog.show();
    }

    public final void showConfirm(String title, String body, CommandListener listener) {
        showConfirm(title, body, -1, listener);
    }

    /**
     * The listener is cleared before closing, so a listener left by an earlier showConfirm is
     * detached when the dialog closes.
     */
    public final void dismissNotice() {
        if (confirmDialog != null) {
            confirmDialog.setListener(null);
            confirmDialog.close();
        }
    }

    /**
     * Changes only the shared dialog's body; does nothing if that dialog was never created.
     */
    public final void updateNotice(String body) {
        if (confirmDialog != null) {
            confirmDialog.setBody(body);
        }
    }

    /**
     * Leaves the alert's style as the last call set it; the overload taking buttonMode sets it
     * explicitly.
     */
    public final void showAlert(String title, String body, AlertType alertType, CommandListener listener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
        }
        alertDialog.setListener(listener);
        alertDialog.show(title, body, alertType);
    }

    /**
     * autoHide becomes the cancelable flag; on first creation it also goes to the constructor.
     */
    public final void showTip(boolean autoHide, String title, String body, CommandListener listener) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, title, body, autoHide);
        }
        tipDialog.setBody(body);
        tipDialog.setCancelable(autoHide);
        tipDialog.setListener(listener);
        tipDialog.setTitle(title);
        tipDialog.show();
    }

    // A popup is not shown over system alerts, text boxes or modal screens
    public final boolean canShowPopup() {
        Object currentDisplayable;
        if (!((currentDisplayable = DisplayManager.get().getCurrentDisplayable()) instanceof Alert) && 
                !(currentDisplayable instanceof TextBox)) {
            if (DisplayManager.get().getCurrentScreen() instanceof ModalScreen) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * When canShowPopup refuses, the popup is dropped rather than queued, and the listener is
     * never attached.
     */
    public final void showPopup(String title, String body, CommandListener listener) {
        if (canShowPopup()) {
            if (noticeDialog == null) {
                noticeDialog = new NoticeDialog(this, title, body);
            }
            noticeDialog.setTitle(title);
            noticeDialog.setBody(body);
            noticeDialog.setListener(listener);
            noticeDialog.setDefaultButton();
            noticeDialog.show();
        }
    }

    public final void showAlert(String title, String body, AlertType alertType, int buttonMode, CommandListener listener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
        }
        alertDialog.setListener(listener);
        alertDialog.setStyle(buttonMode);
        alertDialog.show(title, body, alertType);
    }
}
