package unnamed;

/** Lets go of a sticker form's cells after it is left. */
final class ExitTask implements Runnable {
    private final StickerGroupForm form;

    ExitTask(StickerGroupForm form) {
        this.form = form;
    }

    public void run() {
        if (StickerGroupForm.getStickerList(form) != null) StickerGroupForm.getStickerList(form).release();
    }
}
