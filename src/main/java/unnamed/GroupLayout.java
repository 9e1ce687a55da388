package unnamed;

/** Lays the sticker groups out in the picker, one cell of the given width each. */
final class GroupLayout extends Layout {
    private int columns;

    GroupLayout() {
        super(2);
    }

    void setColumns(int width) { columns = width; }

    void bind(GroupPicker picker) { picker.setLayout(this); }
}
