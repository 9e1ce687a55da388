package unnamed;

/** The dispatcher for notices and system messages. */
final class NoticeDispatcher extends MessageDispatcher {
    private static NoticeDispatcher instance;

    static synchronized NoticeDispatcher getInstance() {
        if (instance == null) {
            instance = new NoticeDispatcher();
        }
        return instance;
    }
}
