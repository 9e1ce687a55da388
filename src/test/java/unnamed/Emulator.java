package unnamed;

/** Starts the MIDlet in MicroEmulator once for all the tests, and waits for its first screen. */
final class Emulator {
    private static boolean started;

    static synchronized void start() throws InterruptedException {
        if (started) return;
        started = true;
        System.setProperty("java.awt.headless", "true");
        new Thread() {
            public void run() {
                org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "unnamed.ChatMidlet" });
            }
        }.start();
        for (int i = 0; i < 100 && ScreenManager.getInstance().getCurrent() == null; i++) Thread.sleep(100);
    }
}
