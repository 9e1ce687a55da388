package unnamed;

/** Paints over a form: a tooltip above the focused key. */
public interface TooltipListener {
    void onKeyFocus(Key key);

    void paint(Style style, Painter painter);
}
