package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContactsTest {
    private static ContactScreen inbox() throws InterruptedException {
        App.getNavigator().openInbox();
        return (ContactScreen) ScreenManager.getInstance().getCurrent();
    }

    /** The inbox lists the account's contacts from the server. */
    @Test
    public void listsTheContacts() throws InterruptedException {
        Emulator.start();
        ContactScreen screen = inbox();
        assertEquals(2, FilterHost.getList(screen).getItems().size());
        assertEquals("User 2", ((Contact) FilterHost.getList(screen).getItems().elementAt(0)).getName());
        screen.close();
    }

    /** A chat message typed in an opened chat is sent to that contact through the server. */
    @Test
    public void sendsAChatMessage() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        FilterHost.getList(screen).fireAction();
        assertEquals("User 2", screen.getTitle());
        ((Editable) screen.getFocused()).setValue("hello");
        screen.onCommand(new Command("", ContactScreen.SEND));
        Thread.sleep(500);
        java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(
                Network.getInstance().request(Network.getServer() + "/poll?uid=2", null)));
        assertEquals(1, in.readInt());
        byte[] payload = new byte[in.readInt()];
        in.readFully(payload);
        assertEquals("hello", ChatMessage.fromPayload(payload).getText());
        screen.close();
    }
}
