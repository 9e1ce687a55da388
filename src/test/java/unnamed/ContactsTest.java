package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContactsTest {
    private static ContactScreen inbox() {
        App.getNavigator().openInbox();
        return (ContactScreen) ScreenManager.getInstance().getCurrent();
    }

    /** The inbox lists the account's contacts from the server; moving tells the soft-key label; the filter, chosen in its menu with the keys, keeps the friends. */
    @Test
    public void listsAndFiltersTheContacts() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        assertEquals(2, FilterHost.getList(screen).getItems().size());
        assertEquals("User 2", ((Contact) FilterHost.getList(screen).getItems().elementAt(0)).getName());
        int friends = 0;
        for (int i = 0; i < 2; i++) friends += ((ContactEntry) FilterHost.getList(screen).getItems().elementAt(i)).getType() == 3 ? 1 : 0;
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        assertEquals(Strings.get(235) + "  |  " + screen.getTitle(), screen.getLabel().getText());
        screen.onCommand(new Command("", ContactScreen.MENU));
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        assertSame(screen, ScreenManager.getInstance().getCurrent());
        assertEquals(friends, FilterHost.getList(screen).getItems().size());
        assertEquals(3, ((ContactEntry) FilterHost.getList(screen).getItems().lastElement()).getType());
        screen.close();
    }

    /** Each contact row draws the contact's own avatar once the server has sent it. */
    @Test
    public void drawsTheContactsAvatars() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        ListView list = FilterHost.getList(screen);
        assertEquals(2 * 0x3f1d7b, Emulator.painted(screen, list.getX() + 20, list.getY() + 25, 2 * 0x3f1d7b));
        screen.close();
    }

    /** A chat message typed in an opened chat is sent to that contact through the server; a notice, from the soft-key menu; the keys keep to the field. Leaving drops the chat's place on the stack and shows the list again; reopened, the chat keeps both, under the user's name. */
    @Test
    public void sendsAChatMessage() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        FilterHost.getList(screen).fireAction();
        assertEquals("User 2", screen.getTitle());
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        ((Editable) screen.getFocused()).setValue("hello");
        screen.onCommand(new Command("", ContactScreen.SEND));
        ((Editable) screen.getFocused()).setValue("note");
        Emulator.canvas().keyPressed(-6);
        Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        java.util.Vector got = new java.util.Vector();
        Emulator.until(() -> {
            java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(
                    Network.getInstance().request(Network.getServer() + "/poll?uid=2", null)));
            for (int n = in.readInt(); n > 0; n--) {
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                got.addElement(ChatMessage.fromPayload(payload));
            }
            return got.size() >= 2;
        });
        assertEquals(2, got.size());
        assertEquals("hello", ((ChatMessage) got.elementAt(0)).getText());
        assertEquals(-203, ((ChatMessage) got.elementAt(1)).getType());
        Bundle kept = new Bundle();
        kept.setScreen(3);
        kept.put("FRIEND", AppState.getChatPartner());
        int depth = ScreenStack.size();
        ScreenStack.push(kept);
        Emulator.canvas().keyPressed(-7);
        assertNull(AppState.getChatPartner());
        assertEquals(depth, ScreenStack.size());
        assertSame(FilterHost.getList(screen), screen.getFocused());
        FilterHost.getList(screen).fireAction();
        java.util.Vector kept2 = ChatStore.getInstance().getOrLoad(new ChatKey(2, "User 2")).getMessages();
        assertEquals("hello", ((ChatMessage) kept2.elementAt(kept2.size() - 2)).getText());
        assertEquals("note", ((ChatMessage) kept2.lastElement()).getText());
        assertEquals("User 1", ((ChatMessage) kept2.lastElement()).getSender());
        screen.close();
    }

    /** Accepting a friend request from the menu asks first, naming the action, then the server makes the two friends and the screen tells so. */
    @Test
    public void acceptsAFriendRequestAfterConfirming() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        FilterHost.getList(screen).setSelectedIndex(1);
        ContactScreen.openMenu(screen);
        ScreenManager.getInstance().getCurrent().onCommand(new Command("", 100));
        Screen confirm = ScreenManager.getInstance().getCurrent();
        assertEquals("Accept", confirm.getTitle());
        confirm.onCommand(confirm.getCommands().get(0));
        AlertDialog told = Emulator.top(AlertDialog.class);
        FriendService.getInstance().loadContacts();
        assertEquals(3, ((ContactEntry) FriendService.getInstance().getContacts().elementAt(1)).getType());
        assertEquals(Strings.get(180), told.getTitle());
        told.close();
    }

    /** Refusing a request the server does not know ends in the failure alert with the error code. */
    @Test
    public void reportsAFailedAction() throws Exception {
        Emulator.start();
        inbox();
        FriendService.getInstance().respondToRequest(new ContactEntry(99, "Nobody", 1, "", "", null), false);
        AlertDialog alert = Emulator.top(AlertDialog.class);
        assertEquals(Strings.get(86), alert.getTitle());
        assertTrue(alert.getBody().endsWith(KeyBuilder.formatErrorCode(-404)));
        alert.close();
    }

    /** A greeting typed in the input dialog reaches the contact; a blank one only warns. */
    @Test
    public void sendsAGreeting() throws Exception {
        Emulator.start();
        ContactScreen screen = inbox();
        screen.onCommand(new Command("", ContactScreen.GREET));
        InputDialog dialog = (InputDialog) ScreenManager.getInstance().getCurrent();
        dialog.getField().setValue(" ");
        dialog.onCommand(dialog.getCommands().get(0));
        AlertDialog warning = (AlertDialog) ScreenManager.getInstance().getCurrent();
        warning.onCommand(warning.getCommands().get(0));
        dialog.getField().setValue("hi there");
        dialog.onCommand(dialog.getCommands().get(0));
        Emulator.top(AlertDialog.class).close();
        String answer = Network.getInstance().get(Network.getServer() + "/contacts?session_key=k2");
        assertTrue(answer.indexOf("\"type\":3,\"status\":\"hi there\"") > 0);
        screen.close();
    }
}
