package unnamed;

/**
 * Runs a ProfileView's search through SearchProfileRequest and keeps the profile found; one found
 * by phone number is kept in the record store as a phone contact.
 */
final class ProfileController implements ApiCallback {
    static final String PHONE_STORE = "$PHONE$";
    private final ProfileView view;
    private Object details;
    private PhoneContact phone;

    ProfileController(ProfileView view) {
        this.view = view;
    }

    Navigator getNavigator() { return App.getNavigator(); }

    /** A query written with a leading 0 or + is a phone number, searched in its stored form (84...). */
    void search(String query) {
        phone = new PhoneContact();
        if ((query.startsWith("0") || query.startsWith("+")) && phone.parseNumber(query)) query = String.valueOf(phone.getPhoneNumber());
        else phone = null;
        new SearchProfileRequest(query, this).execute();
    }

    void goBack() { view.close(); }

    public void onSuccess(ApiResponse response) {
        details = ((SearchProfileRequest) response).getResults().elementAt(0);
        if (phone != null) {
            phone.setId(((Contact) details).getId());
            phone.setName(((Contact) details).getName());
            FileStore.save(phone.toBytes(), PHONE_STORE);
        }
        App.getNavigator().show(details);
    }

    public void onFailure(ApiResponse response) {
        App.getDialogs().showAlert(Strings.get(86), Strings.get(57) + KeyBuilder.formatErrorCode(response.getErrorCode()), javax.microedition.lcdui.AlertType.INFO, null);
    }

    static Editable getQueryBox(ProfileController c) { return ProfileView.getSearchField(c.view); }
    static Object getDetails(ProfileController c) { return c.details; }
}
