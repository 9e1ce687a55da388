package unnamed;

/** The chat screen's font, accent colour and pictures. */
public final class Images {
    public static final AppFont font = Palette.labelFont;
    public static final int accentColor = 0x808080;

    public static Image loadImage(String name) {
        return Assets.getImage(name);
    }
}
