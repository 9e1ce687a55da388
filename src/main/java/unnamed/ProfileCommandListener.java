/*
 * Handles commands from a ProfileView's search field and action button, reaching the view and its
 * controller through static accessors. An empty search field opens an input screen bound to the
 * controller's query box, and a non-empty one clears that box instead. The action button shows the
 * controller's details screen.
 */
package unnamed;

final class ProfileCommandListener implements ComponentListener {
    private final ProfileView owner;

    ProfileCommandListener(ProfileView owner) {
        this.owner = owner;
    }

    public final void onCommand(Component item) {
        if (item.equals(ProfileView.getSearchField(owner))) {
            // The check is on the search field's own text, but the reset on the other branch goes
            // to the controller's query box.
            if (ProfileView.getSearchField(owner).getText().equals("")) {
                ProfileView.getController(owner).getNavigator()
                        .showInput("", ProfileController.getQueryBox(ProfileView.getController(owner)));
            } else {
                ProfileController.getQueryBox(ProfileView.getController(owner))
                        .setText("");
                return;
            }
        } else if (item.equals(ProfileView.getActionButton(owner))) {
            ProfileView.getController(owner).getNavigator()
                    .show(ProfileController.getDetails(ProfileView.getController(owner)));
        }
    }

    public final void onIdle(Component item) {
    }
}
