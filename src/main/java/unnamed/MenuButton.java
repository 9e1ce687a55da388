package unnamed;

/** A button of a menu list. */
class MenuButton extends Button {
    MenuButton(String text) {
        super(text);
    }
}
