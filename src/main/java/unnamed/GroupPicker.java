package unnamed;

/**
 * The paged grid of sticker groups; a choice fires the listener set on it. It draws as the list
 * it extends, so the grid settings the form passes (touch mode, scrollbar, snapping, fixed
 * selection, wrapping, renderer) change nothing.
 */
final class GroupPicker extends ListView {
    void setModel(GroupModel model) { model.attach(this); }
    void setupGrid() { setFocusable(true); }
    void setTouchMode(boolean b) { }
    void setListener(StickerFormListener l) { addActionListener(l); }
    void setScrollbarVisible(boolean b) { }
    void setSnapToGrid(boolean b) { }
    void setFixedSelection(boolean b) { }
    void setWrap(boolean b) { }
    void setRenderer(GroupLayout layout) { }
    Object getSelected() { return getSelectedItem(); }
    int getPageIndex() { return getScrollOffset(); }
    int getGroupIdValue() { return getSelectedIndex(); }
}
