package unnamed;

/** Saves all chats in the background when the scheduled save (code -102) is due. */
class SaveCallbackImpl implements SaveCallback {
    private final ChatStore store;

    SaveCallbackImpl(ChatStore store) {
        this.store = store;
    }

    public void onDue(int code) {
        if (code == -102) {
            store.saveAllAsync(AppConfig.localUserId);
        }
    }
}
