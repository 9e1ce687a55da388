package unnamed;

/** The user's display choices; large text is on when the device's default font is large. */
public final class DisplaySettings {
    private static DisplaySettings instance;

    public static synchronized DisplaySettings getInstance() {
        if (instance == null) instance = new DisplaySettings();
        return instance;
    }

    public boolean isLargeText() {
        return AppFont.getDefault().getFont().getSize() == javax.microedition.lcdui.Font.SIZE_LARGE;
    }
}
