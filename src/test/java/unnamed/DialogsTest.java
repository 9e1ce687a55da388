package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogsTest {
    private int accepted, dismissed;

    private final CommandListener listener = new CommandListener() {
        public void onAccept(int cmd) { accepted++; }
        public void onDismiss(int cmd) { dismissed++; }
    };

    @BeforeClass
    public static void startDevice() throws InterruptedException {
        Emulator.start();
    }

    /** A confirm dialog shows over the screen, and its buttons close it and tell the listener. */
    @Test
    public void confirmTellsTheChoiceAndCloses() {
        DialogManager dialogs = new DialogManager();
        dialogs.showConfirm("Title", "Sure?", listener);
        Screen shown = ScreenManager.getInstance().getCurrent();
        assertTrue(shown instanceof ConfirmDialog);
        shown.onCommand(shown.getCommands().get(0));
        assertEquals(1, accepted);
        assertNotSame(shown, ScreenManager.getInstance().getCurrent());
        dialogs.showConfirm("Title", "Sure?", listener);
        shown = ScreenManager.getInstance().getCurrent();
        shown.onCommand(shown.getCommands().get(shown.getCommands().size() - 1));
        assertEquals(1, dismissed);
    }
}
