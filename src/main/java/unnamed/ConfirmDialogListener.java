/*
 * Finishes a contact action once its result arrives. It hides the waiting indicator and picks a
 * failure title (string 86) or a success title (string 180). On success it also reloads contacts
 * and, for channels 15 and 16, clears the followed flag. It then closes the screen and popup and
 * shows the title with the returned message.
 */
package unnamed;

import java.util.Vector;

final class ConfirmDialogListener implements ResultListener {
    private final ContactScreen owner;

    ConfirmDialogListener(ContactScreen owner) {
        this.owner = owner;
    }

    public final void onResult(int channel, Contact target, String message, boolean success) {
        App.hideWaiting();
        String str;
        if (!success) {
            str = Strings.get(86);
        } else {
            if (channel == 15 || channel == 16) {
                owner.followed = false;
            }

            str = Strings.get(180);
            ContactScreen.reloadContacts(owner);
        }

        owner.close();
        ContactScreen.closePopup(owner);
        ContactScreen.showResult(owner, str, message);
    }

    /**
     * Always returns false, whatever the arguments.
     */
    public final boolean acceptsResult(int type, Vector args, String message, boolean success) {
        return false;
    }
}
