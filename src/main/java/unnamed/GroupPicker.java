package unnamed;

/** The paged grid of sticker groups; a choice fires the listener set on it. */
final class GroupPicker extends ListView {
    private boolean touchMode, scrollbarVisible, snapToGrid, fixedSelection, wrap;
    private GroupLayout renderer;

    void setModel(GroupModel model) { model.attach(this); }
    void setupGrid() { setFocusable(true); }
    void setTouchMode(boolean b) { touchMode = b; }
    void setListener(StickerFormListener l) { addActionListener(l); }
    void setScrollbarVisible(boolean b) { scrollbarVisible = b; }
    void setSnapToGrid(boolean b) { snapToGrid = b; }
    void setFixedSelection(boolean b) { fixedSelection = b; }
    void setWrap(boolean b) { wrap = b; }
    void setRenderer(GroupLayout layout) { renderer = layout; }
    Object getSelected() { return getSelectedItem(); }
    int getPageIndex() { return getScrollOffset(); }
    int getGroupIdValue() { return getSelectedIndex(); }
}
