package unnamed;

/** A plain container laid out by the Layout it is given. */
public class Pane extends Container {
    public Pane(Layout layout) {
        super(layout);
    }
}
