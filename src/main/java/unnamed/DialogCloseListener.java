/*
 * Handles a ContactScreen popup. On close it dismisses the popup given at construction and applies
 * the choice to the screen's contact: true for index 1001, false for 1002. It then refreshes the
 * display. Other indexes and cancel only refresh.
 */
package unnamed;

final class DialogCloseListener implements DialogListener {
    private final PopupMenu dialog;
    private final ContactScreen owner;

    DialogCloseListener(ContactScreen owner, PopupMenu dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onDialogClosed(PopupMenu dialog, int index) {
        this.dialog.dismiss();

        if (index == 1001) {
            owner.applyChoice(ContactScreen.getContact(owner), true);
        } else if (index == 1002) {
            owner.applyChoice(ContactScreen.getContact(owner), false);
        }

        owner.getDisplay().refresh();
    }

    public final void onCancel() {
        owner.getDisplay().refresh();
    }
}
