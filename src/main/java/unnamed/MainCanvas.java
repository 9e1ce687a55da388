package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The lcdui Canvas every screen paints on; it hands keys and pointer events to the screens. The
 * current screen's first and last commands, which the soft keys choose, stand as buttons on a bar
 * along the bottom, where a tap chooses them too; with more than two, the left one is a menu of
 * all but the last.
 */
public final class MainCanvas extends Canvas {
    private static MainCanvas current;
    boolean fullScreen;
    private final Screen root;

    public MainCanvas(Screen root) {
        this.root = root;
        current = this;
        // steps the shown forms' animations, repainting while one moves
        new java.util.Timer().schedule(new java.util.TimerTask() {
            public void run() {
                Screen s = ScreenManager.getInstance().getCurrent();
                Form f = ScreenManager.getInstance().getOverlay();
                if ((s != null && s.animate()) | (f != null && f.animate())) repaint();
            }
        }, 50, 50);
    }

    static Screen getRoot(MainCanvas c) { return c.root; }

    static void requestRepaint() {
        if (current != null) current.repaint();
    }

    private Form target() {
        Form f = ScreenManager.getInstance().getOverlay();
        return f != null ? f : ScreenManager.getInstance().getCurrent();
    }

    protected void paint(Graphics g) {
        Style s = new Style(g);
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        Screen screen = ScreenManager.getInstance().getCurrent();
        Screen under = ScreenManager.getInstance().getUnder(screen);
        if (screen instanceof ModalScreen && under != null) {
            // a dialog stands on a white panel over the screen it was opened from
            under.paint(s);
            g.setColor(0xffffff);
            g.fillRect(screen.getX(), screen.getY(), screen.getWidth(), screen.getHeight());
            g.setColor(0x415768);
            g.drawRect(screen.getX(), screen.getY(), screen.getWidth(), screen.getHeight());
        }
        if (screen != null) screen.paint(s);
        Form f = ScreenManager.getInstance().getOverlay();
        if (f != null) {
            // a form over the screen (the on-screen keyboard) stands on a white panel from its top child down
            int top = f.getY() + f.getHeight();
            for (int i = 0; i < f.getComponentCount(); i++) top = Math.min(top, f.getComponentAt(i).getY());
            g.setColor(0xffffff);
            g.fillRect(f.getX(), top, f.getWidth(), f.getY() + f.getHeight() - top);
            f.paint(s);
        }
        else if (screen != null) paintCommands(s, screen);
    }

    static int barHeight() { return Palette.labelFont.getHeight() + 10; }

    private void paintCommands(Style g, Screen screen) {
        int n = screen.getCommands().size();
        if (n == 0) return;
        g.setColor(0x0E507F);
        g.fillRect(0, getHeight() - barHeight(), getWidth(), barHeight());
        for (int i = 0; i < n && i < 2; i++) {
            TextButton button = new TextButton(screen, i == 0 && n > 2 && !(screen instanceof PopupMenu) ? "Menu" : screen.getCommands().get(i == 0 ? 0 : n - 1).getLabel());
            button.setBounds(i * getWidth() / 2 + 8, getHeight() - barHeight() + 6, getWidth() / 2 - 16, barHeight() - 7);
            g.setFont(Palette.labelFont);
            button.applyStyle(g);
        }
    }

    protected void sizeChanged(int w, int h) {
        AppConfig.smallScreen = h < 320;
        Screen.width = AppConfig.screenWidth = w;
        Screen.height = AppConfig.screenHeight = h;
        AppState.refresh();
        Form f = target();
        if (f != null) f.onResize(w, h);
    }

    protected void keyPressed(int keyCode) {
        Form f = target();
        int action = getGameAction(keyCode);
        if (f == null) return;
        if (!f.keyPressed(action) && keyCode < 0 && f.getCommands().size() > 0) choose(f, keyCode == -6);
        repaint();
    }

    /**
     * The right soft key chooses the last command, the left the first, or, with more than two
     * (a popup aside, which lists them itself), a menu of all but the last.
     */
    private void choose(final Form f, boolean left) {
        int n = f.getCommands().size();
        if (!left || n <= 2 || f instanceof PopupMenu) {
            f.onCommand(f.getCommands().get(left ? 0 : n - 1));
            return;
        }
        PopupMenu menu = new PopupMenu("Menu");
        for (int i = 0; i < n - 1; i++) menu.addItem(f.getCommands().get(i).getLabel(), f.getCommands().get(i).getId());
        menu.setDialogListener(new DialogListener() {
            public void onDialogClosed(PopupMenu dialog, int index) {
                dialog.dismiss();
                Command chosen = f.getCommands().find(index);
                if (chosen != null) f.onCommand(chosen);
            }

            public void onCancel() {
            }
        });
        menu.show();
    }

    protected void pointerPressed(int x, int y) { Form f = target(); if (f != null) f.pointerPressed(x, y); repaint(); }
    protected void pointerReleased(int x, int y) {
        Form f = target();
        int n = f == null ? 0 : f.getCommands().size();
        if (n > 0 && f == ScreenManager.getInstance().getCurrent() && y >= getHeight() - barHeight()) {
            choose(f, x < getWidth() / 2);
        } else if (f != null) f.pointerReleased(x, y);
        repaint();
    }
    protected void pointerDragged(int x, int y) { Form f = target(); if (f != null) f.pointerDragged(x, y); repaint(); }
}
