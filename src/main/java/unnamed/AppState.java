/*
 * Program-wide static state: pause flags and intervals for periodic work, a request counter, a set
 * of known ids, a nickname table and the current chat partner. screenWidth is copied from
 * AppConfig when the class loads and follows later changes only when refresh is called. Both
 * Hashtables box ids as Long, so lookups must box the same way.
 */
package unnamed;

import java.util.Hashtable;

/** The running program's switches, counters and the current chat partner. */
public final class AppState {
    public static int screenWidth = AppConfig.screenWidth;
    public static boolean touchMode;
    public static boolean avatarsEnabled = true;
    public static int avatarOptions;
    public static long accountId;
    public static boolean statusPaused = true;
    public static boolean listDisabled;
    public static boolean pingPaused;
    public static boolean keepAlivePaused;
    public static boolean contactsPaused;
    public static boolean servicePaused = true;
    public static boolean reconnectPaused = true;
    public static boolean extrasPaused = true;
    public static boolean messagePaused;
    public static boolean awaitingResponse;
    public static int serviceInterval = 300000;
    public static int reconnectInterval = 60000;
    public static int messageInterval = 6000;
    public static Nicknames nicknames = new Nicknames();
    private static Hashtable knownIds = new Hashtable();
    private static int requestId;
    private static Contact chatPartner;

    /**
     * Synchronized pre-increment, so the first id handed out is 1 and concurrent callers cannot
     * receive the same value.
     */
    public static synchronized int nextRequestId() { return ++requestId; }
    public static boolean isKnownId(long id) { return knownIds.containsKey(new Long(id)); }
    public static void addKnownId(long id) { knownIds.put(new Long(id), Boolean.TRUE); }
    public static String getNickname(long id) { return nicknames.getNickname(id); }
    public static Contact getChatPartner() { return chatPartner; }
    /**
     * Yields 0 when no chat partner is set.
     */
    public static long getChatPartnerId() { return chatPartner == null ? 0 : chatPartner.getId(); }
    public static void setChatPartner(Contact contact) { chatPartner = contact; }

    /** Re-reads the screen size after the canvas changed. */
    public static void refresh() {
        screenWidth = AppConfig.screenWidth;
    }

    public static final class Nicknames {
        private final Hashtable names = new Hashtable();

        public void setNickname(long id, String name) { names.put(new Long(id), name); }
        /**
         * An unknown id gives an empty string rather than null, so callers can test its length.
         */
        public String getNickname(long id) { String n = (String) names.get(new Long(id)); return n == null ? "" : n; }
    }
}
