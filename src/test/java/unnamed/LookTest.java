/*
 * Tests paint a screen into an off-screen Image the size of the display, then read colours back
 * from it. The settings test checks one exact pixel in the title bar. Both tests also check
 * whether a colour appears anywhere inside a component's bounds, using the pixel and inked
 * helpers.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import org.junit.Test;

public class LookTest {
    /** The account screen draws its grey title bar, its grey text fields and, without an avatar picture, the no-picture text. */
    @Test
    public void drawsTitleBarAndPlaceholder() throws Exception {
        Emulator.start();
        App.getNavigator().openSettings();
        InputScreen settings = (InputScreen) ScreenManager.getInstance().getCurrent();
        Component bar = settings.getComponentAt(0);
        TextLabel avatar = InputScreen.getAvatarView(settings);
        // The icon is cleared only after the load has set it, so the paint below sees no picture
        // and draws the placeholder text.
        Emulator.until(() -> avatar.getIcon() != null);
        assertNotNull(avatar.getIcon());
        avatar.setIcon(null);
        Image image = Image.createImage(Screen.width, Screen.height);
        settings.paint(new Style(image.getGraphics()));
        // The screen is closed before the asserts, so a failing assert does not leave it open for
        // later tests.
        settings.close();
        assertEquals(0xeaeaea, pixel(image, Screen.width - 1, bar.getY() + 1));
        assertTrue(inked(image, avatar, 0x333333));
        assertTrue(inked(image, settings.birthDate, 0xe0e0e0));
    }

    /** The search screen's button wears the menu style's rounded blue border. */
    @Test
    public void stylesTheSearchButton() throws Exception {
        Emulator.start();
        App.getNavigator().openSearch(new Bundle());
        ProfileView search = (ProfileView) ScreenManager.getInstance().getCurrent();
        Image image = Image.createImage(Screen.width, Screen.height);
        search.paint(new Style(image.getGraphics()));
        search.close();
        assertTrue(inked(image, ProfileView.getActionButton(search), 0x64a6d1));
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB gives ARGB values; masking with 0xffffff drops alpha, so callers compare plain
        // 0xRRGGBB colours.
        return rgb[0] & 0xffffff;
    }

    /**
     * The component's bounds are used directly as image coordinates, scanned row by row until the
     * first match. A zero-width or zero-height component gives false.
     */
    private static boolean inked(Image image, Component c, int color) {
        for (int y = c.getY(); y < c.getY() + c.getHeight(); y++)
            for (int x = c.getX(); x < c.getX() + c.getWidth(); x++)
                if (pixel(image, x, y) == color) return true;
        return false;
    }
}
