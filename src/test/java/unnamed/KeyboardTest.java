package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeyboardTest {
    /**
     * On a touch screen a settings field is typed on the on-screen keyboard, which slides in and
     * then stops: shift, delete and the mode key edit the copy, each mode's keys within the display,
     * OK hands it to the field, and hiding without OK keeps the old text.
     */
    @Test
    public void typesIntoAField() throws Exception {
        Emulator.start();
        boolean touch = AppState.touchMode;
        AppState.touchMode = true;
        try {
            App.getNavigator().openSettings();
            InputScreen settings = (InputScreen) ScreenManager.getInstance().getCurrent();
            settings.name.setValue("");
            settings.name.fireAction();
            VirtualKeyboard keyboard = (VirtualKeyboard) ScreenManager.getInstance().getOverlay();
            assertTrue(keyboard.animate());
            Emulator.until(() -> !keyboard.animate());
            assertFalse(keyboard.animate());
            String[] keys = { "Shift", "H", "Shift", "i", "Delete", "i", "Mode", "1", "Mode", "*", "Delete", "Mode", "Mode", "i" };
            for (int i = 0; i < keys.length; i++) press(keyboard, keys[i]);
            assertEquals("", settings.name.getValue());
            press(keyboard, "OK");
            assertEquals("Hi1i", settings.name.getValue());
            assertNull(ScreenManager.getInstance().getOverlay());

            settings.name.fireAction();
            press(keyboard, "x");
            keyboard.hideKeyboard();
            assertEquals("Hi1i", settings.name.getValue());
            settings.close();
        } finally {
            AppState.touchMode = touch;
        }
    }

    /** Taps the key with this label once the keyboard shows it. */
    private static void press(VirtualKeyboard keyboard, String label) throws Exception {
        Emulator.until(() -> find(keyboard, label) != null);
        Button key = find(keyboard, label);
        assertNotNull(label, key);
        assertTrue(label, key.getX() + key.getWidth() <= Screen.width && key.getY() + key.getHeight() <= Screen.height);
        keyboard.pointerReleased(key.getX() + key.getWidth() / 2, key.getY() + key.getHeight() / 2);
    }

    private static Button find(Container c, String label) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component k = c.getComponentAt(i);
            if (k instanceof Button && k.isVisible() && label.equals(((Button) k).getText())) return (Button) k;
            if (k instanceof Container && (k = find((Container) k, label)) != null) return (Button) k;
        }
        return null;
    }
}
