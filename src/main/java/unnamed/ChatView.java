package unnamed;

/** The screen showing a conversation: redrawn when a message comes, closed with its tab. */
interface ChatView {
    void refresh();

    void close();
}
