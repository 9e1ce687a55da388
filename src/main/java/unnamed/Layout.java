package unnamed;

import java.util.Vector;

/**
 * Places a container's children one after another along an axis: 1 in a row, 2 in a column,
 * where a list is cut to the room left.
 * Also keeps what is handed to it with add (such as a request's task listeners).
 */
public class Layout extends Style {
    private final Vector added = new Vector();

    public Layout(int axis) {
        setAxis(axis);
    }

    public void add(Object o) { added.addElement(o); }
    public Vector getAdded() { return added; }

    public Dimensions preferredSize(Container c) {
        int w = 0, h = 0;
        for (int i = 0; i < c.children.size(); i++) {
            Component k = (Component) c.children.elementAt(i);
            if (!k.isVisible()) continue;
            Dimensions d = k.getPreferredSize();
            if (getAxis() == 1) { w += d.getWidth() + getGap(); h = Math.max(h, d.getHeight()); }
            else { h += d.getHeight() + getGap(); w = Math.max(w, d.getWidth()); }
        }
        return new Dimensions(w, h);
    }

    public void layout(Container c) {
        Style s = c.getStyle();
        int x = c.getX() + s.getSpan(3), y = c.getY() + s.getSpan(0);
        int w = c.getWidth() - s.getSpan(1) - s.getSpan(3);
        // in a column, a list that does not fit gives up the room it lacks and scrolls
        int spare = getAxis() == 1 ? 0 : c.getHeight() - s.getSpan(0) - s.getSpan(2) - preferredSize(c).getHeight();
        // in a row that does not fit, each child gives up its share of the width it lacks
        int row = getAxis() == 1 ? preferredSize(c).getWidth() : 0;
        for (int i = 0; i < c.children.size(); i++) {
            Component k = (Component) c.children.elementAt(i);
            if (!k.isVisible()) continue;
            Dimensions d = k.getPreferredSize();
            if (getAxis() == 1) {
                int kw = row > w && w > 0 ? d.getWidth() * w / row : d.getWidth();
                k.setBounds(x, y, kw, d.getHeight());
                x += kw + getGap();
            } else {
                int h = spare < 0 && k instanceof ListView ? Math.max(0, d.getHeight() + spare) : d.getHeight();
                if (h != d.getHeight()) spare = 0;
                k.setBounds(x, y, w > 0 ? w : d.getWidth(), h);
                y += h + getGap();
            }
        }
    }
}
