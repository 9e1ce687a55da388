package unnamed;

/** After a reject the dialog is closed and its callback is not told; the controller lets go of it. */
final class RejectCommandTask implements Runnable {
    private final AlertController controller;

    RejectCommandTask(AlertController controller) {
        this.controller = controller;
    }

    public void run() {
        controller.release();
    }
}
