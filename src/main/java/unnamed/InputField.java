package unnamed;

/** A text field with a border that can be hidden and padded. */
class InputField extends TextField {
    public void setBorderVisible(boolean visible) {
        if (!visible) getNormalStyle().setBorder(0);
    }

    public void setBorderPadding(int padding) {
        getNormalStyle().setPadding(padding);
        getFocusStyle().setPadding(padding);
    }
}
