/*
 * When run, shows whatever dialog the controller holds at that moment, skipping a null one.
 */
package unnamed;

/** Shows the dialog the controller holds. */
final class PendingDialogTask implements Runnable {
    private final AlertController controller;

    PendingDialogTask(AlertController controller) {
        this.controller = controller;
    }

    public void run() {
        if (controller.currentDialog != null) controller.currentDialog.show();
    }
}
