/*
 * A singleton that reports display size and touch mode from Screen and AppState, queues runnables
 * through ScreenManager, and edits text in the platform TextBox. editString swaps the current
 * Displayable for the box and restores it on either command.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/** The UI thread's services: run later, the display's size and touch, the platform editor. */
public final class Dispatcher {
    private static final Dispatcher instance = new Dispatcher();
    private String screenName;

    public static Dispatcher getInstance() { return instance; }
    public int getDisplayHeight() { return Screen.height; }
    public int getDisplayWidth() { return Screen.width; }
    public boolean isTouchScreen() { return AppState.touchMode; }
    public void setScreenName(String name) { screenName = name; }
    public String getScreenName() { return screenName; }

    public void runLater(Runnable r) {
        ScreenManager.getInstance().post(r);
    }

    /** Edits the field's text in the platform's TextBox; OK stores it back and fires the change. */
    public void editString(final Editable field, int x, int y, String text) {
        final javax.microedition.lcdui.Display display = DisplayManager.get().getDisplay();
        // With no display set, the field is left unedited.
        if (display == null) return;
        // Saved so that both OK and Back return to the screen that was showing.
        final Displayable back = display.getCurrent();
        // The box holds at most 1000 characters, and MIDP's TextBox throws
        // IllegalArgumentException for longer initial text.
        final TextBox box = new TextBox("", text, 1000, 0);
        final Command ok = new Command("OK", Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new Command("Back", Command.BACK, 1));
        box.setCommandListener(new javax.microedition.lcdui.CommandListener() {
            public void commandAction(Command c, Displayable d) {
                // Matches the OK command by identity; Back only restores the screen, leaving the
                // field and its listeners untouched.
                if (c == ok) {
                    field.setValue(box.getString());
                    field.fireChanged();
                }
                display.setCurrent(back);
            }
        });
        display.setCurrent(box);
    }
}
