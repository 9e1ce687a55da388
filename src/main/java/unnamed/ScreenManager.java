package unnamed;

import java.util.Vector;

/**
 * The screens on the main canvas: the current one over the ones it was opened from, a form shown
 * over it (the keyboard), and the tasks posted to run on the UI thread. When the last screen
 * closes, the menu comes back, at the place ScreenStack kept for it.
 */
public final class ScreenManager {
    private static ScreenManager instance;
    private final Vector stack = new Vector();
    private Form overlay;
    private GameScreen menu;

    public static synchronized ScreenManager getInstance() {
        if (instance == null) instance = new ScreenManager();
        return instance;
    }

    public Screen getCurrent() {
        return stack.isEmpty() ? null : (Screen) stack.lastElement();
    }

    /** The screen s was opened over, or null. */
    Screen getUnder(Screen s) {
        int i = stack.indexOf(s);
        return i > 0 ? (Screen) stack.elementAt(i - 1) : null;
    }

    public void show(Screen s) {
        stack.removeElement(s);
        stack.addElement(s);
        s.layout(0, s.getCommands().size() > 0 ? MainCanvas.barHeight() : 0, 0, 0, false);
        boolean first = !s.isShowing();
        s.setShowing(true);
        if (first) s.onFirstShow();
        s.onShow();
        MainCanvas.requestRepaint();
    }

    void setMenu(GameScreen menu) { this.menu = menu; }

    public void close(Screen s) {
        stack.removeElement(s);
        if (s != menu && stack.isEmpty()) showMenu();
        MainCanvas.requestRepaint();
    }

    /** Shows the menu again, at the place ScreenStack kept for it. */
    void showMenu() {
        if (menu == null) return;
        Bundle kept = ScreenStack.pop();
        while (kept != null && kept.getScreen() != 7) kept = ScreenStack.pop();
        if (kept != null) menu.restore(kept);
        else menu.show();
    }

    public Form getOverlay() { return overlay; }
    void showOverlay(Form f) { overlay = f; MainCanvas.requestRepaint(); }
    void hideOverlay(Form f) { if (overlay == f) overlay = null; MainCanvas.requestRepaint(); }

    /** Runs the task on the UI thread, after the events being handled. */
    public void post(Runnable task) {
        javax.microedition.lcdui.Display d = DisplayManager.get().getDisplay();
        if (d != null) d.callSerially(task); else task.run();
    }
}
