package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {
    /** Chooses Feed in the menu. */
    private static void openFeed(GameScreen menu) {
        GameScreen.getMenuList(menu).setSelectedIndex(4);
        GameScreen.getMenuList(menu).fireAction();
    }

    /**
     * The feed item asks the server for its feed and lists it, keeping the menu's place; a greeting
     * comes with its comment link read. A chosen item is shown by its text, without the links' tags; leaving the list goes back to the menu's place. Asked again, the items already seen are skipped, and with
     * nothing new the menu stays.
     */
    @Test
    public void showsTheFeedOnceEach() throws Exception {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        long me = Session.get().getUserId();
        Network.getInstance().get(Network.getServer() + "/friend/greet?id=4&value=hey&session_key=" + Session.get().getKey());
        openFeed(menu);
        ListScreen list = Emulator.top(ListScreen.class);
        java.util.Vector items = ListScreen.getItemList(list).getItems();
        FeedEntry greeting = ((ResponseItem) items.lastElement()).getFeed();
        assertEquals("User " + me + " greeted User 4", greeting.getTitle());
        assertEquals(2, greeting.getType());
        assertEquals(me, greeting.getSubId());
        assertEquals(4, greeting.getObjectId());
        ListScreen.getItemList(list).setSelectedIndex(items.size() - 1);
        ListScreen.getItemList(list).fireAction();
        MessageDialog shown = Emulator.top(MessageDialog.class);
        assertEquals("User " + me + " hey", shown.getBody());
        shown.close();
        list.onCommand(list.getCommands().get(0));
        Emulator.until(() -> ScreenManager.getInstance().getCurrent() == menu);
        assertSame(menu, ScreenManager.getInstance().getCurrent());
        assertEquals(4, GameScreen.getMenuList(menu).getSelectedIndex());
        openFeed(menu);
        Emulator.until(() -> ((TextLabel) menu.getComponentAt(3)).getText().length() == 0);
        assertSame(menu, ScreenManager.getInstance().getCurrent());
    }

    /** A failed feed request is told with its code, as no network (-606) or another error, and the menu's progress hidden; a failure of an older request is not. */
    @Test
    public void tellsAFailedFeedRequest() throws Exception {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        menu.pendingRequestId = 9;
        NetworkListener listener = new NetworkListener(menu, new Bundle());
        GameScreen.showProgress(menu, Strings.get(50));
        Screen before = ScreenManager.getInstance().getCurrent();
        listener.onError(new Message(RequestQueue.LIST, 8, null, -606));
        assertSame(before, ScreenManager.getInstance().getCurrent());
        listener.onError(new Message(RequestQueue.LIST, 9, null, -606));
        ModalScreen alert = (ModalScreen) ScreenManager.getInstance().getCurrent();
        assertEquals(Strings.get(38) + " (-606)", alert.getBody());
        assertEquals("", ((TextLabel) menu.getComponentAt(3)).getText());
        listener.onError(new Message(RequestQueue.LIST, 9, null, 3));
        assertEquals(Strings.get(57) + " (3)", alert.getBody());
        alert.close();
        menu.pendingRequestId = -1;
    }

    /** Categories with no answer, or with no groups in it, brings the menu back and tells so. */
    @Test
    public void tellsOfNoGroups() throws Exception {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        String server = Network.getServer();
        com.sun.net.httpserver.HttpServer empty = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(0), 0);
        empty.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 11);
            ex.getResponseBody().write("{\"data\":[]}".getBytes());
            ex.close();
        });
        empty.start();
        String[] servers = { "http://localhost:1", "http://localhost:" + empty.getAddress().getPort() };
        String[] told = { Strings.get(38) + " (-606)", Strings.get(372) };
        for (int i = 0; i < 2; i++) {
            menu.show();
            GameScreen.getMenuList(menu).setSelectedIndex(3);
            System.setProperty("chat.server", servers[i]);
            GameScreen.getMenuList(menu).fireAction();
            System.setProperty("chat.server", server);
            ModalScreen alert = (ModalScreen) ScreenManager.getInstance().getCurrent();
            assertEquals(told[i], alert.getBody());
            assertSame(menu, ScreenManager.getInstance().getUnder(alert));
            alert.close();
        }
        empty.stop(0);
    }
}
