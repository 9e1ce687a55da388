/*
 * Builds the account form with avatar and thumbnail labels and name, gender and birth-date fields,
 * then marks itself loading and queues a LoadTask on the dispatcher; finishLoading clears the flag
 * and lays the screen out again. setAvatar shows the icon and queues an ApplyImageTask with it. On
 * accept, onCommand maps the gender text to a value and sends the three values through
 * UpdateAccountRequest, with an alert on success or failure; any other command closes the screen.
 */
package unnamed;

/**
 * The account screen: the user's avatar, loaded from its url, its thumbnail, and the name,
 * gender and birth date that Save sends through UpdateAccountRequest.
 */
class InputScreen extends BaseScreen {
    /** Told when a dialog of this screen is dismissed. */
    interface DismissHandler {
        void onDismissed();
    }

    boolean loading;
    /**
     * -1 is also the value that onReset puts back.
     */
    int pendingMode = -1;
    private final TextLabel avatarView = new ImageOrTextItem(this);
    private final TextLabel thumbnailView = new TextLabel("");
    private final NetworkRequest avatarUrl;
    private DismissHandler dismissListener;
    final InputField name = new InputField(), gender = new InputField(), birthDate = new InputField();
    /** The genders, typed by name or value in the gender field; anything else is 0. */
    private static final LabeledValue[] GENDERS = { new LabeledValue("Male", 0), new LabeledValue("Female", 1) };

    InputScreen() {
        super(Strings.get(264));
        // The avatar request points at the resource whose id is the signed-in user's id.
        avatarUrl = new NetworkRequest(Network.resolve("/resource?id=" + Session.get().getUserId()), -1, null);
        addChild(new TitleBar(this, getTitle()));
        addChild(avatarView);
        addChild(thumbnailView);
        addChild(MenuStyles.createCaption(Strings.get(367)));
        addChild(name);
        addChild(MenuStyles.createCaption(Strings.get(368) + " (" + GENDERS[0].getLabel() + "/" + GENDERS[1].getLabel() + ")"));
        addChild(gender);
        addChild(MenuStyles.createCaption(Strings.get(369)));
        addChild(birthDate);
        MenuStyles.styleTextField(name);
        MenuStyles.styleTextField(gender);
        MenuStyles.styleTextField(birthDate);
        setButtons(Strings.get(365), Strings.get(28));
        // Set before the load task is queued, and stays true until finishLoading is called.
        loading = true;
        Dispatcher.getInstance().runLater(new LoadTask(this));
    }

    void setAvatar(Icon icon) {
        avatarView.setIcon(icon);
        Dispatcher.getInstance().runLater(new ApplyImageTask(this, icon));
    }

    /** The screen shows no busy state of its own. */
    void setBusy(boolean busy) { }

    public void onCommand(Command c) {
        if (c.getId() != ACCEPT) {
            close();
            return;
        }
        // Gender matches a label ignoring case, or the value written as digits; "female" or "1"
        // gives 1, and unmatched text leaves 0.
        int g = 0;
        for (int i = 0; i < GENDERS.length; i++) {
            if (GENDERS[i].getLabel().equalsIgnoreCase(gender.getValue()) || String.valueOf(GENDERS[i].getValue()).equals(gender.getValue())) g = GENDERS[i].getValue();
        }
        new UpdateAccountRequest(name.getValue(), g, birthDate.getValue(), new ApiCallback() {
            public void onSuccess(ApiResponse response) {
                // The success alert shows the saved name and hands this screen to a CloseListener;
                // on failure the error code is appended to the message instead.
                App.getDialogs().showAlert(Strings.get(180), name.getValue(), javax.microedition.lcdui.AlertType.INFO, new CloseListener(InputScreen.this));
            }

            public void onFailure(ApiResponse response) {
                App.getDialogs().showAlert(Strings.get(86), Strings.get(57) + KeyBuilder.formatErrorCode(response.getErrorCode()), javax.microedition.lcdui.AlertType.INFO, new DismissListener(InputScreen.this));
            }
        }).execute();
    }

    void finishLoading() {
        loading = false;
        revalidate();
    }

    void onReset() {
        pendingMode = -1;
        repaint();
    }

    static NetworkRequest getAvatarUrl(InputScreen s) { return s.avatarUrl; }
    static TextLabel getAvatarView(InputScreen s) { return s.avatarView; }
    static TextLabel getThumbnailView(InputScreen s) { return s.thumbnailView; }
    static DismissHandler getDismissListener(InputScreen s) { return s.dismissListener; }
}
