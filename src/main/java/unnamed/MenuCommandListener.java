/*
 * Runs the contact action fixed for this instance by the code given to the constructor. It does
 * nothing while the screen has no contact. In group mode, codes 104 to 107 accept, decline, leave
 * or delete the group through GroupService. Otherwise, 100 and 101 answer a friend request with
 * true or false, and 103 removes the friend through FriendService. Each handled code first shows
 * the same waiting message, and unmatched codes do nothing.
 */
package unnamed;

final class MenuCommandListener implements SoftKeyListener {
    private final ContactScreen owner;
    /**
     * Fixed at construction; the channel passed to onKeyPressed is ignored.
     */
    private final int action;

    MenuCommandListener(ContactScreen owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    public final void onKeyPressed(int channel) {
        if (ContactScreen.getContact(owner) != null) {
            if (owner.groupMode) {
                switch (action) {
                    case 104:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        // The cast throws ClassCastException if group mode is on while the contact
                        // is not a Group.
                        GroupService.getInstance().acceptInvite((Group) ContactScreen.getContact(owner));
                        return;
                    case 105:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        GroupService.getInstance().declineInvite((Group) ContactScreen.getContact(owner));
                        return;
                    case 106:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        GroupService.getInstance().leaveGroup((Group) ContactScreen.getContact(owner));
                        return;
                    case 107:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        GroupService.getInstance().deleteGroup((Group) ContactScreen.getContact(owner));
                        return;
                    default:
                        return;
                }
            } else {
                switch (action) {
                    case 100:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        // The boolean tells respondToRequest whether to accept (100) or refuse
                        // (101) the request.
                        FriendService.getInstance().respondToRequest(ContactScreen.getContact(owner), true);
                        return;
                    case 101:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        FriendService.getInstance().respondToRequest(ContactScreen.getContact(owner), false);
                        return;
                    case 103:
                        App.showWaiting(Strings.get(207), Strings.get(205));
                        FriendService.getInstance().removeFriend(ContactScreen.getContact(owner), false);
                        // Ends the method just as the returns in the other cases do.
                        break;
                }
                return;
            }
        }
    }

    public final void onKeyReleased(int type) {
    }
}
