package unnamed;

/** A width and a height; -1 means "any". */
public final class Dimensions {
    private final int width, height;

    public Dimensions(int width, int height) {
        this.width = width; this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
