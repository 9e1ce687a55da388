package unnamed;

/** Hands a sent or received message on: marks its chat dirty so the next commit keeps it, and redraws the chat shown. */
class MessageDispatcher {
    private static MessageDispatcher instance;

    static synchronized MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    void dispatch(ChatMessage message) {
        ChatStore.getInstance().markDirty(message);
        Screen shown = ScreenManager.getInstance().getCurrent();
        if (shown instanceof ChatView) ScreenManager.getInstance().post(new ViewUpdateTask((ChatView) shown));
    }
}
