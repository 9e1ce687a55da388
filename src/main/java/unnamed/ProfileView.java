/*
 * Builds the profile search screen: a caption, a query field, a search button, and soft keys for
 * search and back. The field starts with the last phone number saved under the controller's phone
 * store. A search sets mode 1 and hands the field's value to the controller; showOptions sets mode
 * 0 and shows the details the controller kept.
 */
package unnamed;

/** The profile search under its caption: a query field (showing the last phone number found), the search button and the profile found. */
class ProfileView extends BaseScreen {
    private final InputField searchField = new InputField();
    private final MenuButton actionButton = new MenuButton(Strings.get(235));
    private final ProfileController controller = new ProfileController(this);
    private int mode;

    ProfileView() {
        super(Strings.get(235));
        addChild(MenuStyles.createCaption(getTitle()));
        addChild(searchField);
        MenuStyles.styleTextField(searchField);
        MenuStyles.styleItem(actionButton);
        addChild(actionButton);
        actionButton.addActionListener(new StateChangeListener(this));
        // An action on the field is handed to the command listener along with the field itself.
        final ProfileCommandListener commands = new ProfileCommandListener(this);
        searchField.addActionListener(new ActionListener() {
            public void onEvent(ActionEvent event) {
                commands.onCommand(searchField);
            }
        });
        setFocused(searchField);
        setButtons(Strings.get(235), Strings.get(28));
        // No stored bytes, or bytes that parse to null, leave the field empty.
        byte[] kept = FileStore.load(ProfileController.PHONE_STORE);
        PhoneContact last = kept == null ? null : PhoneContact.fromBytes(kept);
        if (last != null) searchField.setValue(last.formatNumber());
    }

    /** The soft keys search and go back. */
    public void onCommand(Command c) {
        // ACCEPT starts a search; any other command closes the view through the controller.
        if (c.getId() == ACCEPT) showMenu();
        else controller.goBack();
    }

    /** Searches the typed id or phone number. */
    void showMenu() {
        mode = 1;
        controller.search(searchField.getValue());
    }

    void showOptions() {
        mode = 0;
        // Before any search has succeeded, the kept details are still null.
        App.getNavigator().show(ProfileController.getDetails(controller));
    }

    static Button getActionButton(ProfileView v) { return v.actionButton; }
    static ProfileController getController(ProfileView v) { return v.controller; }
    static int getMode(ProfileView v) { return v.mode; }
    static Editable getSearchField(ProfileView v) { return v.searchField; }
}
