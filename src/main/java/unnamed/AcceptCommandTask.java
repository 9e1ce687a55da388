/*
 * Runnable that fetches the controller's callback and saved index through AlertController's static
 * accessors. When a callback is set, it reports start and then done for that same index.
 */
package unnamed;

/** Tells the accepted dialog's callback that its action is done. */
final class AcceptCommandTask implements Runnable {
    private final AlertController controller;

    AcceptCommandTask(AlertController controller) {
        this.controller = controller;
    }

    public void run() {
        DialogCallback callback = AlertController.getCallback(controller);
        if (callback != null) {
            int index = AlertController.getSavedIndex(controller);
            // onStart always runs before onDone with the same index. With no callback the task
            // does nothing.
            callback.onStart(index);
            callback.onDone(index);
        }
    }
}
