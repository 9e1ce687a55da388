/*
 * Handles the greeting typed for a ContactScreen's contact. Null input is ignored. Otherwise the
 * text is trimmed: non-empty text shows the waiting message, sends the greeting through
 * FriendService and closes the popup. Blank text shows a fixed warning alert with a GreetingRetry
 * callback that receives this listener. Cancel only closes the popup.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

final class InputListener implements TextInputListener {
    private final InputDialog target;
    private final ContactScreen owner;

    InputListener(ContactScreen owner, InputDialog target) {
        this.owner = owner;
        this.target = target;
    }

    public final void onInput(String input) {
        if (input == null) {
            // Returns without closing the popup, unlike the other paths.
            return;
        }

        String trimmed = input.trim();

        if (!trimmed.equals("")) {
            App.showWaiting(Strings.get(207), Strings.get(205));

            FriendService.getInstance().sendGreeting(ContactScreen.getContact(owner), trimmed);
            ContactScreen.closePopup(owner);
        } else {
            App.getDialogs()
                    .showAlert(Strings.get(86), "Vui lòng nhập nội dung lời chào!", AlertType.WARNING,
                            new GreetingRetry(this));
        }
    }

    public final void onCancel(String input) {
        ContactScreen.closePopup(owner);
    }

    /**
     * Static accessor that exposes the dialog given at construction.
     */
    static InputDialog getTarget(InputListener listener) {
        return listener.target;
    }
}
