/*
 * Stacks children marked North downward from the container's top and South upward from its bottom,
 * each at full width and its preferred height. The remaining height goes to the last unmarked
 * child.
 */
package unnamed;

/** Places children at "North", "South" and "Center" (the rest of the room). */
public class BorderLayout extends Layout {
    public BorderLayout() {
        super(2);
    }

    public void layout(Container c) {
        int top = c.getY(), bottom = c.getY() + c.getHeight();
        Component center = null;
        for (int i = 0; i < c.children.size(); i++) {
            Component k = (Component) c.children.elementAt(i);
            Object place = k.getClientProperty("$place$");
            int h = k.getPreferredSize().getHeight();
            if ("North".equals(place)) { k.setBounds(c.getX(), top, c.getWidth(), h); top += h; }
            else if ("South".equals(place)) { bottom -= h; k.setBounds(c.getX(), bottom, c.getWidth(), h); }
            else center = k;
        }
        // The center gets bottom minus top. Example: in a 320-high container with a 40-high North
        // and a 30-high South, it spans y+40 to y+290, a height of 250.
        if (center != null) center.setBounds(c.getX(), top, c.getWidth(), bottom - top);
    }
}
