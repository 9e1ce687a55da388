package unnamed;

/** Writes the chat store's saved bytes off the calling thread. */
class ChatSaveThread extends Thread {
    private final ChatStore store;
    private final long userId;

    ChatSaveThread(ChatStore store, long userId) {
        this.store = store;
        this.userId = userId;
    }

    public void run() {
        ChatStore.persistStore(store, userId);
    }
}
