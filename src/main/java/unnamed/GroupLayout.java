package unnamed;

/** Lays the sticker groups out in the picker, one cell of the given width each. */
final class GroupLayout extends Layout {
    private static int columns;

    GroupLayout() {
        super(2);
    }

    static void setColumns(int width) { columns = width; }
    static int getColumns() { return columns; }

    void bind(GroupPicker picker) { picker.setLayout(this); }
}
