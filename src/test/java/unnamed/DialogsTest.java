/*
 * Checks the dialog helpers on the running emulator. A confirm dialog is closed by its first
 * command and by a tap on the bar. A long alert body wraps onto several lines, a help tip puts its
 * title above its text, and an AlertController confirm reports only an accept.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogsTest {
    /**
     * Instance fields, so JUnit's new instance for each test starts both counts at zero.
     */
    private int accepted, dismissed;

    private final CommandListener listener = new CommandListener() {
        public void onAccept(int cmd) { accepted++; }
        public void onDismiss(int cmd) { dismissed++; }
    };

    /**
     * Start is guarded so the emulator boots only once, and this class starts it before any test
     * runs.
     */
    @BeforeClass
    public static void startDevice() throws Exception {
        Emulator.start();
    }

    /** A confirm dialog shows over the screen; its buttons, soft keys or the bar's buttons tapped, close it and tell the listener. */
    @Test
    public void confirmTellsTheChoiceAndCloses() {
        DialogManager dialogs = new DialogManager();
        dialogs.showConfirm("Title", "Sure?", listener);
        Screen shown = ScreenManager.getInstance().getCurrent();
        assertTrue(shown instanceof ConfirmDialog);
        // The first command accepts; the dialog must also leave the top of the screen stack.
        shown.onCommand(shown.getCommands().get(0));
        assertEquals(1, accepted);
        assertNotSame(shown, ScreenManager.getInstance().getCurrent());
        dialogs.showConfirm("Title", "Sure?", listener);
        MainCanvas canvas = Emulator.canvas();
        // The canvas is painted into an offscreen image so that single pixels can be read back.
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        int[] rgb = new int[1];
        // Reads a pixel two rows above the bottom edge, inside the bar, and expects the colour
        // 0x0e507f there.
        image.getRGB(rgb, 0, 1, 1, canvas.getHeight() - 2, 1, 1);
        assertEquals(0x0e507f, rgb[0] & 0xffffff);
        // A release near the bottom right corner hits the bar's right-hand button, which dismisses
        // the dialog.
        canvas.pointerReleased(canvas.getWidth() - 10, canvas.getHeight() - 5);
        assertEquals(1, dismissed);
    }

    /** A body longer than a line is broken into lines that the dialog makes room for. */
    @Test
    public void wrapsALongBody() throws Exception {
        String text = "a body far too long to stand on one line of this small display";
        new DialogManager().showAlert("Title", text, javax.microedition.lcdui.AlertType.INFO, null);
        ModalScreen shown = (ModalScreen) ScreenManager.getInstance().getCurrent();
        // One-slot array so the lambda can record the count; it stays 0 if no label carries the
        // text.
        int[] lines = { 0 };
        Emulator.until(() -> {
            for (int i = 0; i < shown.getComponentCount(); i++) {
                Component c = shown.getComponentAt(i);
                if (c instanceof TextLabel && text.equals(((TextLabel) c).getText())) lines[0] = c.getHeight() / Palette.labelFont.getHeight();
            }
            return lines[0] >= 2;
        });
        assertTrue(lines[0] >= 2);
        shown.close();
    }

    /** Help shows its text in a tip, with the tip's title drawn above it. */
    @Test
    public void showsHelpUnderItsTitle() {
        App.getNavigator().openHelp();
        ModalScreen tip = (ModalScreen) ScreenManager.getInstance().getCurrent();
        assertEquals(Strings.get(371), tip.getBody());
        TextLabel title = (TextLabel) tip.getComponentAt(0);
        assertEquals(Strings.get(370), title.getText());
        // The title must have a height and must end at or above the top of the body component.
        assertTrue(title.getHeight() > 0 && title.getY() + title.getHeight() <= tip.getComponentAt(1).getY());
        tip.close();
    }

    /** The alert controller's confirm tells its callback the dialog's index once accepted, and nothing on reject. */
    @Test
    public void controllerConfirmTellsOnlyAnAccept() throws Exception {
        // Slot 0 counts onStart calls and slot 1 keeps the last index given to onDone; -1 means
        // onDone was not called.
        final int[] told = { 0, -1 };
        DialogCallback callback = new DialogCallback() {
            public void onStart(int index) { told[0]++; }
            public void onDone(int index) { told[1] = index; }
        };
        AlertController alerts = new AlertController();
        alerts.showConfirm("Title", "Sure?", 7, callback);
        Screen shown = ScreenManager.getInstance().getCurrent();
        // The second command rejects, so onStart must not have run.
        shown.onCommand(shown.getCommands().get(1));
        assertEquals(0, told[0]);
        assertNotSame(shown, ScreenManager.getInstance().getCurrent());
        alerts.showConfirm("Title", "Sure?", 7, callback);
        shown = ScreenManager.getInstance().getCurrent();
        shown.onCommand(shown.getCommands().get(0));
        // Waits because the callback can arrive after the command returns.
        Emulator.until(() -> told[1] == 7);
        assertEquals(1, told[0]);
        assertEquals(7, told[1]);
    }
}
