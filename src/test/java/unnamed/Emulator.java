package unnamed;

/**
 * Starts the chat server's stand-in and the MIDlet in MicroEmulator once for all the tests, and
 * waits for the first screen and the sign-in.
 */
final class Emulator {
    private static boolean started;
    /** The screen the MIDlet showed first. */
    static Screen first;

    static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        System.setProperty("java.awt.headless", "true");
        try {
            java.net.ServerSocket free = new java.net.ServerSocket(0);
            String port = String.valueOf(free.getLocalPort());
            free.close();
            System.setProperty("chat.server", "http://localhost:" + port);
            final Process server = new ProcessBuilder("java", "stubs/ChatServer.java", port).start();
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() { server.destroy(); }
            });
            server.getInputStream().read();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        new Thread() {
            public void run() {
                org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "unnamed.ChatMidlet" });
            }
        }.start();
        until(() -> ScreenManager.getInstance().getCurrent() != null && Session.get().getUserId() != 0);
        first = ScreenManager.getInstance().getCurrent();
    }

    /** The MIDlet's canvas. */
    static MainCanvas canvas() {
        return (MainCanvas) DisplayManager.get().getDisplay().getCurrent();
    }

    /** Waits, looking every 50 ms for up to 10 s, until the condition holds. */
    static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) Thread.sleep(50);
    }

    /** The screen on top, once it is one of this type (waited for as until does). */
    static <T> T top(Class<T> type) throws Exception {
        until(() -> type.isInstance(ScreenManager.getInstance().getCurrent()));
        return type.cast(ScreenManager.getInstance().getCurrent());
    }

    /** The colour at a point of the painted screen, painted again until it is the one wanted (as until waits). */
    static int painted(Screen screen, int x, int y, int wanted) throws Exception {
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(Screen.width, Screen.height);
        int[] rgb = new int[1];
        until(() -> {
            screen.paint(new Style(image.getGraphics()));
            image.getRGB(rgb, 0, 1, x, y, 1, 1);
            return (rgb[0] & 0xffffff) == wanted;
        });
        return rgb[0] & 0xffffff;
    }

    /** Presses the key of a game action (Canvas.DOWN, Canvas.FIRE, ...) on the canvas. */
    static void press(int gameAction) {
        canvas().keyPressed(canvas().getKeyCode(gameAction));
    }
}
