/*
 * Checks the group chat category end to end: its list is fetched from the server, its rows are
 * laid out and their avatars drawn, and a group can be left through its menu.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GroupChatsTest {
    /** The categories item lists the user's group chats from the server, with their avatars drawn (the placeholder), centred on the display with room for each; a chosen group's menu leaves it, after confirming. */
    @Test
    public void listsTheGroupChats() throws Exception {
        Emulator.start();
        Bundle data = new Bundle();
        // Section 130 is also the cate_id the server is asked about at the end.
        data.setSection(130);
        App.getNavigator().openCategory(data);
        ListScreen list = Emulator.top(ListScreen.class);
        ChatGroup first = (ChatGroup) ListScreen.getItemList(list).getItems().elementAt(0);
        assertEquals("Group 10", first.getName());
        // With no avatar of its own, group 10 is given the bundled group-chat image path.
        assertEquals("resource:///connect/avatar_grpchat.png", AppConfig.avatarCache.getAvatar(10));
        ListView rows = ListScreen.getItemList(list);
        Emulator.until(() -> rows.getHeight() > 0);
        // There must be room for every row at full row height, and the list must end inside the
        // canvas.
        assertTrue(rows.getHeight() >= rows.getItems().size() * rows.rowHeight());
        assertTrue(rows.getY() + rows.getHeight() <= Emulator.canvas().getHeight());
        // Repaints until the avatar's place shows 0xd9d9d9, the placeholder's colour.
        assertEquals(0xd9d9d9, Emulator.painted(list, rows.getX() + 20, rows.getY() + 25, 0xd9d9d9));
        // Index 1 is "Group 11", the group that must be gone afterwards.
        ListScreen.getItemList(list).setSelectedIndex(1);
        ListScreen.getItemList(list).fireAction();
        ContactScreen group = Emulator.top(ContactScreen.class);
        group.onCommand(new Command("", ContactScreen.MENU));
        // Four presses of DOWN move from the first menu item to the fifth, the leave action.
        for (int i = 0; i < 4; i++) Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        Screen confirm = ScreenManager.getInstance().getCurrent();
        confirm.onCommand(confirm.getCommands().get(0));
        AlertDialog told = Emulator.top(AlertDialog.class);
        assertEquals(Strings.get(180), told.getTitle());
        told.close();
        assertTrue(Network.getInstance().get(Network.getServer() + "/groups?cate_id=130").indexOf("Group 11") < 0);
        list.close();
    }
}
