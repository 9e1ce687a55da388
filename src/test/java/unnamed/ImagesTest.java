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
}
