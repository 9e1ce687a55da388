package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImagesTest {
    /** The settings screen loads the account's avatar from the network and shows it. */
    @Test
    public void loadsTheAvatar() throws InterruptedException {
        Emulator.start();
        App.getNavigator().openSettings();
        InputScreen settings = (InputScreen) ScreenManager.getInstance().getCurrent();
        for (int i = 0; i < 50 && InputScreen.getAvatarView(settings).getIcon() == null; i++) Thread.sleep(100);
        assertEquals(32, InputScreen.getAvatarView(settings).getIcon().getWidth());
        settings.close();
    }

    /** A numbered picture the jar lacks is blank until the server's arrives through the store, then kept. */
    @Test
    public void fetchesANumberedPicture() throws InterruptedException {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        assertEquals(16, menu.loadImage("114").getWidth());
        for (int i = 0; i < 50 && menu.loadImage("114").getWidth() != 32; i++) Thread.sleep(100);
        assertEquals(32, menu.loadImage("114").getWidth());
        assertNotNull(ResourceCache.getInstance().getLoaded(114, (byte) 0));
    }
}
