/*
 * Global mutable settings kept in static fields, read directly or through getters. AvatarCache
 * maps user or group ids, boxed as Long, to avatar location strings.
 */
package unnamed;

/** Settings of the device and the signed-in user. */
public final class AppConfig {
    public static int screenWidth = 240;
    public static int screenHeight = 320;
    public static boolean smallScreen;
    public static boolean compactCommands;
    public static boolean compactLayout;
    public static int imageOptions;
    public static long localUserId;
    public static String sessionKey = "";
    public static int zone = 1;
    /** Avatar locations by user or group id. */
    public static AvatarCache avatarCache = new AvatarCache();

    public static long getLocalUserId() { return localUserId; }
    public static String getSessionKey() { return sessionKey; }
    public static int getZone() { return zone; }

    public static final class AvatarCache extends java.util.Hashtable {
        /**
         * Boxes the id as a Long, the same way getAvatar boxes it, so lookups find the entry.
         * putAvatar delegates here.
         */
        public void put(long id, String url) { put(new Long(id), url); }
        public void putAvatar(long id, String url) { put(id, url); }
        public String getAvatar(long id) { return (String) get(new Long(id)); }
    }
}
