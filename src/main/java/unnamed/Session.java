/*
 * Holds the current session key and user id. set replaces the session and copies both values into
 * AppConfig.
 */
package unnamed;

/** The signed-in user's session with the chat server. */
public final class Session {
    /**
     * Starts with an empty key, which SessionManager.isConnected reads as not signed in.
     */
    private static Session current = new Session("", 0);

    private final String key;
    private final long userId;

    Session(String key, long userId) {
        this.key = key;
        this.userId = userId;
    }

    public static Session get() { return current; }

    static void set(Session session) {
        current = session;
        AppConfig.sessionKey = session.key;
        AppConfig.localUserId = session.userId;
    }

    public String getKey() { return key; }
    public long getUserId() { return userId; }
}
