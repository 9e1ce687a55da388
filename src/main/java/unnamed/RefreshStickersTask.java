package unnamed;

/** Returns the filled group grid to the position the form was opened at, once. */
final class RefreshStickersTask implements Runnable {
    private final StickerGroupForm form;

    RefreshStickersTask(StickerGroupForm form) {
        this.form = form;
    }

    public void run() {
        GroupPicker picker = StickerGroupForm.getGroupPicker(form);
        if (StickerGroupForm.getGroupIdValue(form) < picker.getItems().size()) {
            picker.setSelectedIndex(StickerGroupForm.getGroupIdValue(form));
        }
        StickerGroupForm.resetPageIndex(form, 0);
        StickerGroupForm.resetGroupIdValue(form, 0);
        picker.repaint();
    }
}
