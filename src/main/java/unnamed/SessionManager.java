/*
 * Signs in through Network's "login" call, stores the new session, names the local user, loads
 * their chats and sets reconnectPaused. The other methods clear sync flags and start a message
 * poll.
 */
package unnamed;

/** Signs the account in with the chat server and keeps the session and message sync going. */
final class SessionManager {
    private static SessionManager instance;
    private boolean waiting;

    static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    boolean isConnected() {
        return Session.get().getKey().length() > 0;
    }

    Session getSession() {
        return Session.get();
    }

    /** Signs in as AppState.accountId unless already connected; force signs in again. */
    boolean reconnect(boolean force) {
        // Connected means a non-empty session key, so without force no network call is made.
        if (isConnected() && !force) {
            return true;
        }
        String answer = Network.getInstance().call("login", "uid=" + AppState.accountId);
        try {
            // A null answer is parsed as "{}". That fails the same way as malformed JSON or an
            // answer with no session_key, leaving reconnectPaused false.
            JsonObject json = new JsonObject(answer == null ? "{}" : answer);
            if (json.has("session_key")) {
                // Session.set must run first, since the nickname and chat load below read
                // AppConfig.localUserId, which set fills in.
                Session.set(new Session(json.getString("session_key"), json.getLong("uid")));
                AppState.nicknames.setNickname(AppConfig.localUserId, json.getString("dpn"));
                ChatStore.getInstance().load(AppConfig.localUserId);
                AppState.reconnectPaused = true;
                return true;
            }
        } catch (JsonFormatException e) {
        }
        AppState.reconnectPaused = false;
        return false;
    }

    void refreshServices() {
        FriendService.getInstance().loadContacts();
    }

    void checkResponse() {
        AppState.awaitingResponse = false;
        syncMessages();
    }

    void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    void cancelWait() {
        // Hides the waiting indicator only if the last setWaiting call passed false.
        if (!waiting) {
            App.hideWaiting();
        }
    }

    void syncMessages() {
        // Clears the pending retry before the poll starts.
        SyncState.retryPending = false;
        MessageCenter.getInstance().poll();
    }
}
