package unnamed;

/** The chat screen of one conversation. */
class ChatView extends BaseScreen {
}
