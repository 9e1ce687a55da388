package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GroupChatsTest {
    /** The categories item lists the user's group chats from the server, with their avatars. */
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
        list.close();
    }
}
