package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChatHistoryTest {
    /** A message received by the poll is kept in the record store and read back per user. */
    @Test
    public void keepsReceivedMessagesPerUser() throws Exception {
        Emulator.start();
        ChatMessage sent = new ChatMessage("yo", 2, System.currentTimeMillis(), null, 0, 0, -11, "", false);
        Network.getInstance().request(Network.getServer() + "/chat?to=1", sent.getPayload());
        java.util.Vector messages = new java.util.Vector();
        for (int i = 0; i < 30 && messages.isEmpty(); i++) {
            MessageCenter.getInstance().poll();
            ChatStore reloaded = new ChatStore();
            reloaded.load(1);
            messages = reloaded.getOrLoad(new ChatKey(2, "User 2")).getMessages();
            Thread.sleep(100);
        }
        assertEquals("yo", ((ChatMessage) messages.lastElement()).getText());
        assertEquals(0, new ChatStore().getOrLoad(new ChatKey(3, "User 3")).getMessages().size());
    }
}
