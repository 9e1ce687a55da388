/*
 * Holds one widget's bounds, sizes, styles, flags, client properties and listeners, and the
 * default behaviour that containers and subclasses build on. The preferred size is either set
 * explicitly or measured from the text and font of the style in use, plus the style's spans. Focus
 * is a flag that Container toggles, and it picks which style is in use. Pointer release and the
 * FIRE key both end in fireAction, which notifies the listeners in the order they were added.
 * Painting draws the background first and then calls applyStyle, which subclasses override to draw
 * their content.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The base of every widget: bounds, preferred size, the normal, focus and pressed styles, focus,
 * visibility, client properties, action listeners and painting onto a Style.
 */
public class Component {
    /**
     * preferredW and preferredH at -1 mean "not set", so getPreferredSize measures the content
     * instead. minHeight is a floor applied to whichever height results.
     */
    private int x, y, width, height, minHeight, preferredW = -1, preferredH = -1;
    private String name = "";
    private boolean focusable = true, visible = true, focused, highlighted, rtl;
    private Style normal = new Style(), focus = new Style(), pressed = new Style();
    private Hashtable properties;
    private Vector actionListeners;
    /**
     * Only Container sets this field, in add, and clears it, in removeComponent; a component with
     * no parent ends revalidate and requestFocus at itself.
     */
    Container parent;

    public int getX() { return x; }
    public int getY() { return y; }
    public int getLeft() { return x; }
    public int getTop() { return y; }
    public void setLeft(int x) { this.x = x; }
    public void setTop(int y) { this.y = y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    /**
     * Sets the whole preferred height, so measured content and vertical spans are no longer added;
     * minHeight still applies.
     */
    public void setContentHeight(int height) { preferredH = height; }
    public void setMinHeight(int h) { minHeight = h; }

    public void setSize(Dimensions d) {
        width = d.getWidth();
        height = d.getHeight();
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        onLayout();
    }

    /** The width and height the component asks for: set ones, else its content and padding. */
    public Dimensions getPreferredSize() {
        Style s = getStyle();
        // Spans 1 and 3 widen the content and spans 0 and 2 heighten it. For example, preferredW
        // -1, text 40 wide and spans 1 and 3 of 2 and 3 give a width of 45.
        int w = preferredW >= 0 ? preferredW : contentWidth() + s.getSpan(1) + s.getSpan(3);
        int h = preferredH >= 0 ? preferredH : contentHeight() + s.getSpan(0) + s.getSpan(2);
        // The floor also covers an explicit height: preferredH 10 with minHeight 16 returns 16.
        return new Dimensions(w, Math.max(h, minHeight));
    }

    public int getPreferredHeight() { return getPreferredSize().getHeight(); }
    public void setPreferredW(int w) { preferredW = w; }

    public void setPreferredSize(Dimensions d) {
        preferredW = d.getWidth();
        preferredH = d.getHeight();
    }

    /**
     * The base getText returns null, so a plain component measures 0 wide. Text is measured with
     * the font of the current style, which changes with focus, so one component can measure
     * differently when focused.
     */
    int contentWidth() {
        String t = getText();
        return t == null ? 0 : getStyle().getFont().stringWidth(t);
    }

    int contentHeight() { return getStyle().getFont().getHeight(); }

    public String getText() { return null; }
    public void setText(String text) { }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setStyleName(String name) { setName(name); }
    /**
     * A hidden component never counts as focusable. Container.add reads this once, when the child
     * is added.
     */
    public boolean isFocusable() { return focusable && visible; }
    public void setFocusable(boolean f) { focusable = f; }
    public boolean isFocusOwner() { return focused; }
    /**
     * Package-private so that only Container.setFocused flips it; getStyle then switches between
     * the focus and normal styles.
     */
    void setFocused(boolean f) { focused = f; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public boolean isHighlighted() { return highlighted; }
    public void setHighlighted(boolean h) { highlighted = h; }
    public boolean isRTL() { return rtl; }
    public Container getParent() { return parent; }

    /** Focuses this component in each container up to its screen, so keys reach it. */
    public void requestFocus() {
        // Each ancestor focuses the child on the path. For a button in a panel on a screen, the
        // panel focuses the button and the screen focuses the panel. Each setFocused call clears
        // that container's previous focus and repaints.
        for (Component c = this; c.parent != null; c = c.parent) c.parent.setFocused(c);
    }

    /**
     * The pressed style is never returned here; only getPressedStyle reaches it.
     */
    public Style getStyle() { return focused ? focus : normal; }
    public void setStyle(Style s) { normal = s; }
    public Style getNormalStyle() { return normal; }
    public Style getUnselectedStyle() { return normal; }
    public Style getSelectedStyle() { return focus; }
    public Style getFocusStyle() { return focus; }
    public void setFocusStyle(Style s) { focus = s; }
    public Style getPressedStyle() { return pressed; }
    public Style getLayout() { return normal; }

    /**
     * Changes the normal and focus styles but leaves the pressed style as it was.
     */
    public void setBackground(int color) {
        normal.setBgColor(color);
        focus.setBgColor(color);
    }

    public Object getClientProperty(String key) { return properties == null ? null : properties.get(key); }

    /**
     * The table is created on first write. A null value removes the key, so Container.add with a
     * null place leaves no "$place$" entry.
     */
    public void setClientProperty(String key, Object value) {
        if (properties == null) properties = new Hashtable();
        if (value == null) properties.remove(key); else properties.put(key, value);
    }

    public void addActionListener(ActionListener l) { addListener(l); }
    /**
     * Both listener kinds share one Vector, so they fire in the order they were added, whatever
     * their kind.
     */
    public void addActionListener(StickerFormListener l) { addListener(l); }

    private void addListener(Object l) {
        if (actionListeners == null) actionListeners = new Vector();
        actionListeners.addElement(l);
    }

    /** Tells the action listeners that this component was pressed. */
    public void fireAction() {
        if (actionListeners == null) return;
        ActionEvent e = new ActionEvent(this, null);
        for (int i = 0; i < actionListeners.size(); i++) {
            Object l = actionListeners.elementAt(i);
            // addListener only ever receives these two kinds, so anything that is not an
            // ActionListener is a StickerFormListener.
            if (l instanceof ActionListener) ((ActionListener) l).onEvent(e);
            else ((StickerFormListener) l).handleCommand(e);
        }
    }

    public void pointerPressed(int x, int y) { }
    public void pointerDragged(int x, int y) { }
    public void pointerReleased(int x, int y) { fireAction(); }

    /** Fire on the select key; other keys go nowhere by default. */
    public boolean keyPressed(int gameAction) {
        // Returning true for FIRE stops Container.keyPressed from moving focus. Other keys return
        // false, so the container handles them as navigation.
        if (gameAction == javax.microedition.lcdui.Canvas.FIRE) {
            fireAction();
            return true;
        }
        return false;
    }

    public boolean contains(int px, int py) {
        // Bounds are half-open: x 0 and width 10 cover 0 through 9. A hidden component contains no
        // point, so hit tests pass over it.
        return visible && px >= x && py >= y && px < x + width && py < y + height;
    }

    public void invalidate() { repaint(); }
    public void invalidate(boolean deep) { repaint(); }
    /**
     * Climbs until it reaches a Container, whose override lays out and repaints.
     */
    public void revalidate() { if (parent != null) parent.revalidate(); }
    public void repaint() { MainCanvas.requestRepaint(); }
    public void refresh() { repaint(); }
    void onAttach() { }
    void onDetach() { }
    protected void onLayout() { }
    public boolean animate() { return false; }
    protected String paramString() { return "x=" + x + ", y=" + y + ", width=" + width + ", height=" + height; }

    /** Paints background and border, then the content through applyStyle. */
    public void paint(Style g) {
        // Container.paint calls this before painting its children, so they are drawn over this
        // background.
        g.paintBackground(this);
        applyStyle(g);
    }

    public void applyStyle(Style g) { }

    protected UIDelegate createUIDelegate() { return null; }
}
