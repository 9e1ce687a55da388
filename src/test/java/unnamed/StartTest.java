package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    /** The MIDlet sets its canvas full screen and shows the menu screen. */
    @Test
    public void showsTheMenuFullScreen() throws InterruptedException {
        Emulator.start();
        Screen first = ScreenManager.getInstance().getCurrent();
        assertTrue(first instanceof GameScreen);
        assertTrue(first.isActive());
        assertEquals(7, GameScreen.getMenuList((GameScreen) first).getItems().size());
    }
}
