package unnamed;

/** The stickers of one group, one StickerCell each; a pressed cell is told to the selection listener. */
final class StickerList extends ListView implements StickerFormListener {
    void setSpacing(int gap) { getLayout().setGap(gap); }
    void layoutItems() { revalidate(); }
    void release() { removeAll(); }
    int getPageIndex() { return getScrollOffset(); }

    public void handleCommand(ActionEvent ae) {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponentAt(i) != ae.getComponent()) continue;
            setSelectedIndex(i);
            if (selectionListener != null) selectionListener.onItemFocused(ae.getComponent());
        }
    }

    public void paint(Style g) {
        for (int i = 0; i < getComponentCount(); i++) getComponentAt(i).paint(g);
    }
}
