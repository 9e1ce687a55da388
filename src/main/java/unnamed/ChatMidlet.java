package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the application: the main canvas with the menu screen, set full screen, the sign-in
 * (account id from the "account" application property or system property, default 1) with the
 * account's picture on the menu, and the 3 s main timer.
 */
public final class ChatMidlet extends MIDlet {
    private static final int[] MENU_ACTIONS = { -125, -117, -118, -113, -116, -127, -120 };
    private static final String[] MENU_NAMES = { "Inbox", "Search", "Settings", "Categories", "Feed", "Stickers", "Help" };
    private boolean started;

    protected void startApp() {
        if (started) return;
        started = true;
        Display display = Display.getDisplay(this);
        DisplayManager.get().setDisplay(display);
        Vector items = new Vector();
        for (int i = 0; i < MENU_ACTIONS.length; i++) items.addElement(new MenuItem(MENU_NAMES[i], null, 0, MENU_ACTIONS[i]));
        final GameScreen menu = new GameScreen(items);
        ScreenManager.getInstance().setMenu(menu);
        MainCanvas canvas = new MainCanvas(menu);
        AppState.touchMode = canvas.hasPointerEvents();
        display.setCurrent(canvas);
        display.callSerially(new FullScreenTask(canvas));
        String account = getAppProperty("account");
        if (account == null) account = System.getProperty("chat.account");
        AppState.accountId = Long.parseLong(account == null ? "1" : account);
        new Thread() {
            public void run() {
                if (SessionManager.getInstance().reconnect(false)) {
                    menu.loadAvatar();
                    ScreenManager.getInstance().post(new RefreshTask(menu));
                }
                TimerService.getInstance().start();
            }
        }.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        TimerService.getInstance().stop();
    }
}
