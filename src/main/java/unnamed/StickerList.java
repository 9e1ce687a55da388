package unnamed;

/** The stickers of one group, one StickerCell each; a pressed cell is told to the selection listener, the focused one drawn selected. */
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
        for (int i = 0; i < getComponentCount(); i++) {
            Component cell = getComponentAt(i);
            if (cell == getFocused()) {
                g.setColor(0x0E507F);
                g.fillRect(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight());
            }
            cell.paint(g);
        }
    }
}
