package unnamed;

/** Settings the screens remember between visits. */
public final class Preferences {
    public static boolean backToChat;

    public static void setBackToChat(boolean value) {
        backToChat = value;
    }
}
