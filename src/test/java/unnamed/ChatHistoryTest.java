/*
 * Drives the chat flow end to end: it sends a message through the server's chat endpoint, polls
 * until it can be read back from storage, and then checks that it shows on screen.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChatHistoryTest {
    /** A message received by the poll is kept in the record store and read back per user, and drawn in its chat. */
    @Test
    public void keepsReceivedMessagesPerUser() throws Exception {
        Emulator.start();
        // The message comes from user 2 and is addressed to user 1 in the request URL, so it lands
        // under the key for user 2.
        ChatMessage sent = new ChatMessage("yo", 2, System.currentTimeMillis(), null, 0, 0, -11, "", false);
        Network.getInstance().request(Network.getServer() + "/chat?to=1", sent.getPayload());
        // A one-slot array lets the lambda hand its last read back to the test.
        java.util.Vector[] kept = { null };
        Emulator.until(() -> {
            MessageCenter.getInstance().poll();
            // A fresh ChatStore reads the record store again, so the check does not rest on any
            // store held in memory.
            ChatStore reloaded = new ChatStore();
            reloaded.load(1);
            kept[0] = reloaded.getOrLoad(new ChatKey(2, "User 2")).getMessages();
            return !kept[0].isEmpty() && "yo".equals(((ChatMessage) kept[0].lastElement()).getText());
        });
        Emulator.top(NoticeDialog.class).close();
        assertEquals("yo", ((ChatMessage) kept[0].lastElement()).getText());
        // A user who sent nothing has an empty history.
        assertEquals(0, new ChatStore().getOrLoad(new ChatKey(3, "User 3")).getMessages().size());
        App.getNavigator().openInbox();
        ContactScreen screen = (ContactScreen) ScreenManager.getInstance().getCurrent();
        ListView contacts = FilterHost.getList(screen);
        while (((Contact) contacts.getSelectedItem()).getId() != 2) contacts.setSelectedIndex(contacts.getSelectedIndex() + 1);
        contacts.fireAction();
        Component chat = screen.getComponentAt(0);
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(Screen.width, Screen.height);
        screen.paint(new Style(image.getGraphics()));
        int[] rgb = new int[chat.getWidth() * chat.getHeight()];
        image.getRGB(rgb, 0, chat.getWidth(), chat.getX(), chat.getY(), chat.getWidth(), chat.getHeight());
        int dark = 0;
        // A pixel counts as dark when its lowest byte, the blue channel, is below 0x80.
        for (int i = 0; i < rgb.length; i++) if ((rgb[i] & 0xff) < 0x80) dark++;
        assertTrue(dark > 0);
        screen.close();
    }
}
