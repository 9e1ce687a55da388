package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImagesTest {
    /** The settings screen loads the account's avatar from the network and shows it. */
    @Test
    public void loadsTheAvatar() throws Exception {
        Emulator.start();
        App.getNavigator().openSettings();
        InputScreen settings = (InputScreen) ScreenManager.getInstance().getCurrent();
        Emulator.until(() -> InputScreen.getAvatarView(settings).getIcon() != null);
        assertEquals(32, InputScreen.getAvatarView(settings).getIcon().getWidth());
        settings.close();
    }

    /** A numbered picture the jar lacks is blank until the server's arrives through the store, then kept. */
    @Test
    public void fetchesANumberedPicture() throws Exception {
        Emulator.start();
        GameScreen menu = (GameScreen) Emulator.first;
        assertEquals(16, menu.loadImage("114").getWidth());
        Emulator.until(() -> menu.loadImage("114").getWidth() == 32);
        assertEquals(32, menu.loadImage("114").getWidth());
        assertNotNull(ResourceCache.getInstance().getLoaded(114, (byte) 0));
    }

    /** The loads' map keeps every key across its growth, tells a missing key as Integer.MIN_VALUE, and hands out each key once. */
    @Test
    public void mapKeepsKeysAsItGrows() {
        LongIntMap map = new LongIntMap();
        for (long k = 0; k < 40; k++) map.put(k * 1000003L, (int) k);
        assertEquals(7, map.put(7 * 1000003L, 70));
        assertEquals(12, map.remove(12 * 1000003L));
        assertEquals(39, map.size());
        assertEquals(Integer.MIN_VALUE, map.getValue(12 * 1000003L));
        assertEquals(70, map.getValue(7 * 1000003L));
        java.util.Hashtable seen = new java.util.Hashtable();
        for (LongIntMapEnumeration e = map.entries(); e.hasMoreElements();) seen.put(e.nextElement(), "");
        assertEquals(39, seen.size());
        assertTrue(seen.containsKey(new Long(39 * 1000003L)));
    }
}
