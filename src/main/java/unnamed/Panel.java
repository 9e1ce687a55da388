package unnamed;

/** A container with an optional footer, which may be collapsed to a single line. */
public class Panel extends Container {
    protected Component footer = new TextLabel();
    private boolean collapsed;

    public boolean isCollapsed() { return collapsed; }
    public void setCollapsed(boolean c) { collapsed = c; }
}
