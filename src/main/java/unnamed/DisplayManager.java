package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/** The MIDP Display the program shows on, and the screen on top of it. */
public final class DisplayManager {
    private static final DisplayManager instance = new DisplayManager();
    private Display display;

    public static DisplayManager get() { return instance; }
    public void setDisplay(Display d) { display = d; }
    public Display getDisplay() { return display; }
    public Displayable getCurrentDisplayable() { return display == null ? null : display.getCurrent(); }
    public Container getCurrentScreen() { return ScreenManager.getInstance().getCurrent(); }
}
