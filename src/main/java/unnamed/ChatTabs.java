package unnamed;

/** The chat tabs; the current one is the chat view on screen. */
class ChatTabs {
    private static ChatTabs instance;

    static synchronized ChatTabs getInstance() {
        if (instance == null) instance = new ChatTabs();
        return instance;
    }

    void closeCurrent() {
        Screen s = ScreenManager.getInstance().getCurrent();
        if (s instanceof ChatView) ((ChatView) s).close();
    }
}
