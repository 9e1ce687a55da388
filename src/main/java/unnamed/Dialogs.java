package unnamed;

/** Helpers for the widgets of dialogs and forms. */
class Dialogs {
    static void setFont(Component c, AppFont font) {
        c.getNormalStyle().setFont(font);
        c.getFocusStyle().setFont(font);
        c.getPressedStyle().setFont(font);
    }
}
