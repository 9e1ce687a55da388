/*
 * Builds and shows MessageDialog screens for confirmations, options, alerts, details and close or
 * cancel messages, each wired to a caller's DialogCallback, and handles the commands those dialogs
 * raise. handleCommand treats command id -100 as accept and -101 as reject. For an accept it first
 * copies the dialog's callback and index into this controller and then posts an AcceptCommandTask,
 * which can read them back through getCallback and getSavedIndex. A reject posts a
 * RejectCommandTask. After that the dialog that was found is closed, or else whatever BaseScreen
 * is current.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

/**
 * Bộ điều khiển alert - quản lý hiển thị dialog.
 */
public final class AlertController extends AlertHandler implements Runnable, CommandHandler {

    Thread        thread        = null;
    MessageDialog       currentDialog = null;
    
    private DialogCallback callback     = null;
    private int savedIndex = -1;
    
    public final boolean isCancelable() {
        return true;
    }

    public final void showDialog(String title, String msg,
                                 String actionOK, String actionCancel,
                                 int index, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupConfirm(actionOK, actionCancel, title, msg, index);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showOptionDialog(boolean withCancel, String title, String msg, DialogCallback callback) {
        MessageDialog option = new MessageDialog(this);
        option.setupOption(Texts.get(264), Texts.get(264), msg, withCancel);
        option.setCallback(callback);
        option.show();
    }

    public final void showAlertWithIndex(String title, String msg, AlertType type,
                                         int index, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupAlert("Đóng", title, msg);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showAlert(String title, String msg, AlertType type, DialogCallback callback) {
        // Unlike the other show methods, this one first dismisses any open MessageDialog, so the
        // new alert replaces it.
        dismissCurrent();
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupAlert("Đóng", title, msg);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showDetails(String title, String msg, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupDetails("Chi tiết", "Đóng", "Tip", msg);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showCancelDialog(String label, String msg, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupMessage("Hủy", label, msg, -1);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showConfirm(String title, String msg, int index, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupConfirm("Đồng ý", "Hủy", title, msg, index);
        dlg.setCallback(callback);
        dlg.show();
    }

    public final void showCloseAction(String label, String msg, int index, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupMessage("Đóng", label, msg, -1);
        dlg.setCallback(null);
        dlg.show();
    }

    public final void showCloseWithIndex(String label, String msg, int index, DialogCallback callback) {
        MessageDialog dlg = new MessageDialog(this);
        dlg.setupMessage("Đóng", label, msg, index);
        dlg.setCallback(callback);
        dlg.show();
    }

    /** Đóng dialog hiện tại nếu đang mở. */
    public final void dismissCurrent() {
        if (ScreenManager.getInstance().getCurrent() != null
                && ScreenManager.getInstance().getCurrent() instanceof MessageDialog) {
            MessageDialog dlg = (MessageDialog)ScreenManager.getInstance().getCurrent();
            if (dlg != null && dlg.isShowing()) {
                // The callback is detached before reset and close, so the dismissed dialog no
                // longer holds the caller's callback; a current dialog that is not showing is left
                // as it is.
                dlg.setCallback(null);
                dlg.reset();
                dlg.close();
            }
        }
    }

    public final void handleCommand(CommandEvent e) {
        MessageDialog dlg = null;

        if (e.getCommand() != null) {
            // On accept, the callback and index are copied out before the dialog is closed below,
            // and currentDialog takes priority over the current screen.
            if (e.getCommand().getId() == -100) {
                if (currentDialog != null) {
                    callback = currentDialog.getCallback();
                    savedIndex = currentDialog.getIndex();
                    dlg = currentDialog;
                } else if (ScreenManager.getInstance().getCurrent() != null
                        && ScreenManager.getInstance().getCurrent() instanceof MessageDialog) {
                    dlg = (MessageDialog)ScreenManager.getInstance().getCurrent();
                    if (dlg != null) {
                        callback = dlg.getCallback();
                        savedIndex = dlg.getIndex();
                    }
                }
                
                ScreenManager.getInstance().post(new AcceptCommandTask(this));
                
            } else if (e.getCommand().getId() == -101) {
                // A reject posts its task without saving a callback or index, so the fields keep
                // whatever an earlier accept stored.
                ScreenManager.getInstance().post(new RejectCommandTask(this));
            }
        }

        // For a reject, or for any other or missing command, dlg stays null, so closeCurrentScreen
        // closes the current screen instead.
        if (dlg != null) {
            dlg.close();
        } else {
            closeCurrentScreen();
        }
        
    }
    
    public final void run() { 
        
        if (currentDialog != null) {
            ScreenManager.getInstance().post(new PendingDialogTask(this));
        }

        // The thread field is cleared when run ends, whether or not a pending dialog was posted.
        thread = null;
    }

    /** Đóng màn hình hiện tại (dialog hoặc màn hình thường). */
    public static void closeCurrentScreen() {
        if (ScreenManager.getInstance().getCurrent() != null
                && ScreenManager.getInstance().getCurrent() instanceof BaseScreen) {
            // A MessageDialog is closed, then has its callback detached and its state reset; any
            // other BaseScreen is only closed, and a current screen that is not a BaseScreen is
            // left open.
            if (ScreenManager.getInstance().getCurrent() instanceof MessageDialog) {
                MessageDialog dlg = (MessageDialog)ScreenManager.getInstance().getCurrent();
                if (dlg != null) {
                    dlg.close();
                    dlg.setCallback(null);
                    dlg.reset();
                }
            } else {
                BaseScreen screen = (BaseScreen)ScreenManager.getInstance().getCurrent();
                if (screen != null) {
                    screen.close();
                }
            }
        }
    }

    public final void onMessage(String messageError) { }

    public final void release() { }
    
    public static Bitmap[] images = null;
    
    /**
     * Returns the callback copied in handleCommand on the last accept, or null if none has been
     * copied yet.
     */
    static DialogCallback getCallback(AlertController controller) {
        return controller.callback;
    }

    /**
     * Returns the dialog index saved with that callback, or -1 before any accept.
     */
    static int getSavedIndex(AlertController controller) {
        return controller.savedIndex;
    }
}
