/*
 * Selection listener for the contact screen that sets the screen label to string-table entry 235
 * when the focused component is the hover handler or any focused key is recorded, and to empty
 * text otherwise; the screen title is passed each time.
 */
package unnamed;

final class ListListener
        implements SelectionListener {
    private final ContactScreen screen;

    ListListener(ContactScreen contactScreen) {
        this.screen = contactScreen;
    }

    public final void onItemFocused(Component component) {
        if (ContactScreen.getHoverHandler(screen) != null && component
                .equals(ContactScreen.getHoverHandler(screen))) {
            screen.getLabel().setText(Strings
                    .get(235), ContactScreen.getTitle(screen));
        } else if (ContactScreen.getFocusedKey(screen).size() > 0) {
            screen.getLabel().setText(Strings
                    .get(235), ContactScreen.getTitle(screen));
        } else {
            screen.getLabel().setText("", ContactScreen
                    .getTitle(screen));
        }
    }

    public final void onItemUnfocused(Component component) {
        // The label is cleared on unfocus only while the current key code is 155; other unfocus
        // events leave it unchanged.
        if (ContactScreen.getCurrentKeyCode(screen) == 155) {
            screen.getLabel().setText("", ContactScreen
                    .getTitle(screen));
        }
    }
}
