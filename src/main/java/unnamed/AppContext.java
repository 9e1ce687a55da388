package unnamed;

/** The running application's toolkit and translations. */
class AppContext {
    private static AppContext instance;
    private Toolkit toolkit = new Toolkit(false);

    static synchronized AppContext getInstance() {
        if (instance == null) instance = new AppContext();
        return instance;
    }

    Toolkit getToolkit() { return toolkit; }
    void setToolkit(Toolkit toolkit) { this.toolkit = toolkit; }

    /** The translation of key; the program ships one language, so that is the fallback text. */
    String localize(String key, String fallback) { return fallback; }
}
