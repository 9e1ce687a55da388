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

    /** Presses the key of a game action (Canvas.DOWN, Canvas.FIRE, ...) on the canvas. */
    static void press(int gameAction) {
        canvas().keyPressed(canvas().getKeyCode(gameAction));
    }
}
