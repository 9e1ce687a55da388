package unnamed;

/**
 * Starts the chat server's stand-in and the MIDlet in MicroEmulator once for all the tests, and
 * waits for the first screen and the sign-in.
 */
final class Emulator {
    private static boolean started;
    /** The screen the MIDlet showed first. */
    static Screen first;

    static synchronized void start() throws InterruptedException {
        if (started) return;
        started = true;
        System.setProperty("java.awt.headless", "true");
        System.setProperty("chat.server", "http://localhost:18081");
        try {
            final Process server = new ProcessBuilder("java", "stubs/ChatServer.java", "18081").start();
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
        for (int i = 0; i < 100 && (ScreenManager.getInstance().getCurrent() == null || Session.get().getUserId() == 0); i++) Thread.sleep(100);
        first = ScreenManager.getInstance().getCurrent();
    }

    /** The MIDlet's canvas. */
    static MainCanvas canvas() {
        return (MainCanvas) DisplayManager.get().getDisplay().getCurrent();
    }

    /** The colour at a point of the painted screen, painted again for up to 3 s until it is the one wanted. */
    static int painted(Screen screen, int x, int y, int wanted) throws InterruptedException {
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(Screen.width, Screen.height);
        int[] rgb = new int[1];
        for (int i = 0; i < 30 && (rgb[0] & 0xffffff) != wanted; i++) {
            screen.paint(new Style(image.getGraphics()));
            image.getRGB(rgb, 0, 1, x, y, 1, 1);
            Thread.sleep(100);
        }
        return rgb[0] & 0xffffff;
    }

    /** Presses the key of a game action (Canvas.DOWN, Canvas.FIRE, ...) on the canvas. */
    static void press(int gameAction) {
        canvas().keyPressed(canvas().getKeyCode(gameAction));
    }
}
