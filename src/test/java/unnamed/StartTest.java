package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    /** The MIDlet sets its canvas full screen, shows the menu screen, signs in and shows the account's picture. */
    @Test
    public void showsTheMenuFullScreen() throws Exception {
        Emulator.start();
        Screen first = Emulator.first;
        assertTrue(first instanceof GameScreen);
        assertTrue(first.isActive());
        assertEquals(1, Session.get().getUserId());
        assertEquals(7, GameScreen.getMenuList((GameScreen) first).getItems().size());
        TextLabel avatar = GameScreen.getAvatarView((GameScreen) first);
        Emulator.until(() -> avatar.getIcon() != null);
        assertEquals(65, avatar.getIcon().getHeight());
    }

    /** The 3 s main timer pings the server every 16th tick and polls the messages waiting there into the chats, told in a popup. */
    @Test
    public void timerPingsAndPollsMessages() throws Exception {
        Emulator.start();
        ChatMessage waiting = new ChatMessage("are you there", 3, 5L, "", 0, 0, -11, "", false);
        Network.getInstance().request(Network.getServer() + "/send?to=" + Session.get().getUserId(), waiting.getPayload());
        TimerService timer = TimerService.getInstance();
        int pings = timer.pings;
        MainTimerTask tick = new MainTimerTask(timer);
        for (int i = 0; i < 21; i++) tick.run();
        assertTrue(timer.pings > pings);
        ModalScreen popup = Emulator.top(NoticeDialog.class);
        java.util.Vector chat = ChatStore.getInstance().getOrLoad(new ChatKey(3, "3")).getMessages();
        assertEquals("are you there", ((ChatMessage) chat.lastElement()).getText());
        assertEquals("are you there", popup.getBody());
        popup.close();
    }
}
