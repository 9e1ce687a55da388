package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {
    /** The server menu item asks the server for its list and shows it, keeping the menu's place. */
    @Test
    public void showsTheServerMenuList() throws InterruptedException {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        GameScreen.getMenuList(menu).setSelectedIndex(4);
        GameScreen.getMenuList(menu).fireAction();
        for (int i = 0; i < 30 && !(ScreenManager.getInstance().getCurrent() instanceof ListScreen); i++) Thread.sleep(100);
        ListScreen list = (ListScreen) ScreenManager.getInstance().getCurrent();
        assertEquals("Inbox", ((Named) ListScreen.getItemList(list).getItems().elementAt(0)).getName());
        assertEquals(7, ScreenStack.peek().getScreen());
        assertEquals(4, ScreenStack.peek().getSelectedIndex());
        list.close();
        menu.restore(ScreenStack.pop());
    }
}
