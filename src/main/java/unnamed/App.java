package unnamed;

/** The application's dialogs, its screen opener and the waiting notice shown over a request. */
final class App {
    private static final DialogManager dialogs = new DialogManager();
    private static final Navigator navigator = new Navigator();

    static DialogManager getDialogs() { return dialogs; }
    static Navigator getNavigator() { return navigator; }

    static void showWaiting(String title, String body) {
        dialogs.showNotice(title, body, -1, null);
    }

    static void hideWaiting() {
        dialogs.dismissNotice();
    }
}
