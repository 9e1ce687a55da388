/*
 * Maps soft-key channels to ContactScreen actions. Pressing channel -14 opens the menu. On
 * release, -12 closes the popup, clears the highlight and refreshes; -13 only refreshes; -11 only
 * clears the highlight. Other channels are ignored.
 */
package unnamed;

final class MenuActionListener implements SoftKeyListener {
    private final ContactScreen owner;

    MenuActionListener(ContactScreen owner) {
        this.owner = owner;
    }

    public final void onKeyPressed(int channel) {
        switch (channel) {
            case -14:
                ContactScreen.openMenu(owner);
                break;
        }
        return;
    }

    public final void onKeyReleased(int channel) {
        switch (channel) {
            case -12:
                ContactScreen.closePopup(owner);
                ContactScreen.setHighlight(owner, -1);
                // falls through to refresh the view
            case -13:
                ContactScreen.refreshView(owner);
                break;
            case -11:
                ContactScreen.setHighlight(owner, -1);
                break;
        }
    }
}
