/*
 * Reacts only to events from ProfileView's action button. In touch mode it releases the button's
 * pressed state and then opens the options when the view's mode is 1, or the menu otherwise.
 * Without touch mode it tells the controller to go back.
 */
package unnamed;

final class StateChangeListener implements ActionListener {
    private final ProfileView owner;

    StateChangeListener(ProfileView owner) {
        this.owner = owner;
    }

    public final void onEvent(ActionEvent event) {
        if (event.getSource() == ProfileView.getActionButton(owner)) {
            if (AppState.touchMode) {
                if (ProfileView.getMode(owner) == 1) {
                    ProfileView.getActionButton(owner).setPressed(false);
                    owner.showOptions();
                } else {
                    ProfileView.getActionButton(owner).setPressed(false);
                    owner.showMenu();
                }
                return;
            } else {
                ProfileView.getController(owner).goBack();
            }
            return;
        }
    }
}
