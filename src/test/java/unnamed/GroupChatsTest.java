package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GroupChatsTest {
    /** The categories item lists the user's group chats from the server, with their avatars drawn (the placeholder), centred on the display with room for each; a chosen group's menu leaves it, after confirming. */
    @Test
    public void listsTheGroupChats() throws InterruptedException {
        Emulator.start();
        Bundle data = new Bundle();
        data.setSection(130);
        App.getNavigator().openCategory(data);
        for (int i = 0; i < 30 && !(ScreenManager.getInstance().getCurrent() instanceof ListScreen); i++) Thread.sleep(100);
        ListScreen list = (ListScreen) ScreenManager.getInstance().getCurrent();
        ChatGroup first = (ChatGroup) ListScreen.getItemList(list).getItems().elementAt(0);
        assertEquals("Group 10", first.getName());
        assertEquals("resource:///connect/avatar_grpchat.png", AppConfig.avatarCache.getAvatar(10));
        ListView rows = ListScreen.getItemList(list);
        for (int i = 0; i < 30 && rows.getHeight() == 0; i++) Thread.sleep(100);
        assertTrue(rows.getHeight() >= rows.getItems().size() * rows.rowHeight());
        assertTrue(rows.getY() + rows.getHeight() <= Emulator.canvas().getHeight());
        assertEquals(0xd9d9d9, Emulator.painted(list, rows.getX() + 20, rows.getY() + 25, 0xd9d9d9));
        ListScreen.getItemList(list).setSelectedIndex(1);
        ListScreen.getItemList(list).fireAction();
        for (int i = 0; i < 30 && !(ScreenManager.getInstance().getCurrent() instanceof ContactScreen); i++) Thread.sleep(100);
        ContactScreen group = (ContactScreen) ScreenManager.getInstance().getCurrent();
        group.onCommand(new Command("", ContactScreen.MENU));
        for (int i = 0; i < 4; i++) Emulator.press(javax.microedition.lcdui.Canvas.DOWN);
        Emulator.press(javax.microedition.lcdui.Canvas.FIRE);
        Screen confirm = ScreenManager.getInstance().getCurrent();
        confirm.onCommand(confirm.getCommands().get(0));
        for (int i = 0; i < 30 && !(ScreenManager.getInstance().getCurrent() instanceof AlertDialog); i++) Thread.sleep(100);
        assertEquals(Strings.get(180), ScreenManager.getInstance().getCurrent().getTitle());
        ((BaseScreen) ScreenManager.getInstance().getCurrent()).close();
        assertTrue(Network.getInstance().get(Network.getServer() + "/groups?cate_id=130").indexOf("Group 11") < 0);
        list.close();
    }
}
