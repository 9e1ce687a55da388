package unnamed;

/** Keeps the sticker picked in the form's list as its pending index. */
final class StickerSelectionListener implements SelectionListener {
    private final StickerGroupForm form;

    StickerSelectionListener(StickerGroupForm form) {
        this.form = form;
    }

    public void onItemFocused(Component component) {
        form.pendingIndex = ((StickerCell) component).getIndex();
    }

    public void onItemUnfocused(Component component) {
        form.pendingIndex = -1;
    }
}
