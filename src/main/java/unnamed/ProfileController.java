package unnamed;

/** Runs a ProfileView's search through SearchProfileRequest and keeps the profile found. */
final class ProfileController implements ApiCallback {
    private final ProfileView view;
    private Object details;

    ProfileController(ProfileView view) {
        this.view = view;
    }

    Navigator getNavigator() { return App.getNavigator(); }

    void search(String query) {
        new SearchProfileRequest(query, this).execute();
    }

    void goBack() { view.close(); }

    public void onSuccess(ApiResponse response) {
        details = ((SearchProfileRequest) response).getResults().elementAt(0);
        App.getNavigator().show(details);
    }

    public void onFailure(ApiResponse response) {
        App.getDialogs().showAlert(Strings.get(86), Strings.get(57), javax.microedition.lcdui.AlertType.INFO, null);
    }

    static Editable getQueryBox(ProfileController c) { return ProfileView.getSearchField(c.view); }
    static Object getDetails(ProfileController c) { return c.details; }
}
