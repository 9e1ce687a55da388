package unnamed;

/** Gives the download button of a sticker form's prompt the focus. */
final class DownloadPromptTask implements Runnable {
    private final StickerGroupForm form;
    private final Button button;

    DownloadPromptTask(StickerGroupForm form, Button button) {
        this.form = form;
        this.button = button;
    }

    public void run() {
        button.requestFocus();
        form.repaint();
    }
}
