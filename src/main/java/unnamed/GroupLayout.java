package unnamed;

/** Lays the sticker groups out in the picker, one under another. */
final class GroupLayout extends Layout {
    GroupLayout() {
        super(2);
    }

    /** The cells take the picker's width, so a cell width given here is not kept. */
    void setColumns(int width) { }

    void bind(GroupPicker picker) { picker.setLayout(this); }
}
