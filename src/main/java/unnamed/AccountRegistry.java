package unnamed;

/** Keeps the signed-in account: reload signs in again when the session is another account's. */
final class AccountRegistry {
    private static AccountRegistry instance;

    static synchronized AccountRegistry getInstance() {
        if (instance == null) {
            instance = new AccountRegistry();
        }
        return instance;
    }

    void reload(long accountId) {
        if (Session.get().getUserId() != accountId) {
            SessionManager.getInstance().reconnect(true);
        }
    }
}
