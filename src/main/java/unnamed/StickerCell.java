/*
 * A focusable label for one sticker, drawn with white text when selected, holding the index that
 * StickerSelectionListener reads.
 */
package unnamed;

/** One sticker in a StickerList. */
final class StickerCell extends TextLabel {
    private final Sticker sticker;
    private int index;

    StickerCell(StickerList list, Sticker sticker) {
        super(sticker.getName());
        this.sticker = sticker;
        setFocusable(true);
        getSelectedStyle().setFgColor(0xffffff);
    }

    /**
     * A negative index falls back to the sticker's id. An index never set reads as 0.
     */
    void setIndex(int index) { this.index = index < 0 ? sticker.getId() : index; }
    int getIndex() { return index; }
}
