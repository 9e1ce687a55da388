package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Fetches the messages waiting on the server for the local user, adds each to its chat's entry
 * and dispatches it, telling of it in a popup when no chat is on screen, then commits the store.
 */
final class MessageCenter {
    private static MessageCenter instance;

    static synchronized MessageCenter getInstance() {
        if (instance == null) {
            instance = new MessageCenter();
        }
        return instance;
    }

    void poll() {
        byte[] data = Network.getInstance().request(Network.getServer() + "/poll?uid=" + AppConfig.localUserId, null);
        if (data == null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ChatStore store = ChatStore.getInstance();
        try {
            for (int n = in.readInt(); n > 0; n--) {
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                ChatMessage m = ChatMessage.fromPayload(payload);
                store.getOrLoad(new ChatKey(m.ownerId, m.getSender())).addMessage(m);
                MessageDispatcher.getInstance().dispatch(m);
                if (!(ScreenManager.getInstance().getCurrent() instanceof ChatView) || AppState.getChatPartner() == null) App.getDialogs().showPopup(m.getSender(), m.getText(), null);
            }
        } catch (IOException e) {
        }
        store.commit(AppConfig.localUserId);
    }
}
