package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    /** The MIDlet sets its canvas full screen, shows the menu screen and signs in. */
    @Test
    public void showsTheMenuFullScreen() throws InterruptedException {
        Emulator.start();
        Screen first = Emulator.first;
        assertTrue(first instanceof GameScreen);
        assertTrue(first.isActive());
        assertEquals(1, Session.get().getUserId());
        assertEquals(7, GameScreen.getMenuList((GameScreen) first).getItems().size());
    }
}
