/*
 * Keeps its children in the order they were added, plus a separate ordered list of the ones that
 * take focus, and the one child currently focused. Layout runs on revalidate and whenever the
 * bounds are set. Children are painted in order, so later ones lie on top, and hit tests search in
 * reverse so the topmost child wins. A key goes to the focused child first and otherwise moves
 * focus around the focusable list. Commands are passed to whichever listener type is set.
 */
package unnamed;

import java.util.Vector;

/**
 * A component holding others, with its commands and their listener: they are laid out by its Layout (rows, columns or the border
 * places), painted in order and take focus, keys and pointer events in turn.
 */
public class Container extends Component {
    final Vector children = new Vector();
    /**
     * The order of this list is the key-navigation order. It is filled when a child that is
     * focusable at that moment is added, or through addFocusable.
     */
    private final Vector focusables = new Vector();
    private Layout layout = new Layout(2);
    private String title;
    private boolean scrollable = true;
    private Component focused;
    /**
     * Only contentHeight subtracts this: a preferred height of 300 with a scroll of 100 reports
     * 200. scrollTo ignores sx, and it leaves the value alone when not scrollable.
     */
    private int scrollY;
    private final CommandList commands = new CommandList();
    private Object commandListener;
    private boolean backEnabled;

    public Container() {
    }

    public Container(String title) {
        this.title = title;
    }

    public Container(Layout layout) {
        this.layout = layout;
    }

    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setScrollable(boolean s) { scrollable = s; }
    public CommandList getCommands() { return commands; }
    public void setCommandListener(Object listener) { commandListener = listener; }
    public Object getCommandListener() { return commandListener; }
    public void setBackEnabled(boolean b) { backEnabled = b; }
    protected void onFirstShow() { }
    protected void onExit() { }

    /** Passes a chosen command to the command listener. */
    public void onCommand(Command c) {
        // A listener of any other type, or null, leaves the command unhandled.
        if (commandListener instanceof StickerFormListener) ((StickerFormListener) commandListener).handleCommand(new ActionEvent(this, c));
        else if (commandListener instanceof CommandHandler) ((CommandHandler) commandListener).handleCommand(new CommandEvent(this, c));
    }


    public void addChild(Component c) {
        add(null, c);
    }

    public void add(String place, Component c) {
        // A component belongs to at most one container, so it is first taken out of its old one.
        if (c.parent != null) c.parent.removeComponent(c);
        c.parent = this;
        // The place is stored on the child as a client property; a null place leaves no entry.
        c.setClientProperty("$place$", place);
        children.addElement(c);
        if (c.isFocusable()) focusables.addElement(c);
        c.onAttach();
        // Each add lays out and repaints again.
        revalidate();
    }

    public void addComponent(String place, Component c) {
        add(place, c);
    }

    public void removeComponent(Component c) {
        // removeElement returns false for a component that isn't a child, so nothing else happens
        // then. Focus is dropped only if the removed child held it.
        if (children.removeElement(c)) {
            focusables.removeElement(c);
            if (focused == c) focused = null;
            c.onDetach();
            c.parent = null;
        }
    }

    public void removeAll() {
        while (children.size() > 0) removeComponent((Component) children.elementAt(0));
    }

    public boolean hasComponent(Component c) { return c != null && children.contains(c); }
    public int getComponentCount() { return children.size(); }
    public Component getComponentAt(int index) { return (Component) children.elementAt(index); }

    public void addFocusable(Component c) {
        // Adding the same child twice would repeat it in navigation, so duplicates are skipped.
        if (!focusables.contains(c)) focusables.addElement(c);
    }

    public void removeFocusable(Component c) { focusables.removeElement(c); }

    void setFocused(Component c) {
        // Clearing the old flag before setting the new one keeps a single focused child through
        // this method.
        if (focused != null) focused.setFocused(false);
        focused = c;
        if (c != null) c.setFocused(true);
        repaint();
    }

    public Component getFocused() { return focused; }

    /** The innermost child under the point, or null. */
    public Component getComponentAt(int px, int py) {
        // Searches in reverse paint order, so the child drawn last is hit first. A container hit
        // with no hit child inside it is returned itself.
        for (int i = children.size() - 1; i >= 0; i--) {
            Component c = (Component) children.elementAt(i);
            if (c.contains(px, py)) {
                if (c instanceof Container) {
                    Component inner = ((Container) c).getComponentAt(px, py);
                    if (inner != null) return inner;
                }
                return c;
            }
        }
        return null;
    }

    public void scrollTo(int sx, int sy) {
        if (scrollable) scrollY = sy;
        revalidate();
    }

    public void revalidate() {
        layout.layout(this);
        repaint();
    }

    protected void onLayout() {
        layout.layout(this);
    }

    int contentWidth() { return layout.preferredSize(this).getWidth(); }
    int contentHeight() { return layout.preferredSize(this).getHeight() - scrollY; }

    public void paint(Style g) {
        super.paint(g);
        for (int i = 0; i < children.size(); i++) {
            Component c = (Component) children.elementAt(i);
            if (c.isVisible()) c.paint(g);
        }
    }

    public boolean animate() {
        boolean any = false;
        for (int i = 0; i < children.size(); i++) {
            // Uses |= rather than ||, so every child animates even after one has reported true.
            any |= ((Component) children.elementAt(i)).animate();
        }
        return any;
    }

    public void pointerPressed(int px, int py) {
        Component c = getComponentAt(px, py);
        if (c != null && c != this) {
            // The hit may be a grandchild, so focus is set in its own parent, not necessarily
            // here.
            if (c.isFocusable() && c.getParent() != null) c.getParent().setFocused(c);
            c.pointerPressed(px, py);
        }
    }

    public void pointerReleased(int px, int py) {
        Component c = getComponentAt(px, py);
        if (c != null && c != this) c.pointerReleased(px, py);
    }

    /** UP and DOWN (or LEFT and RIGHT) move focus through the focusable children; FIRE presses. */
    public boolean keyPressed(int gameAction) {
        // The focused child handles the key first; navigation happens only when it does not
        // consume it.
        if (focused != null && focused.keyPressed(gameAction)) return true;
        int n = focusables.size();
        if (n == 0) return false;
        int i = focusables.indexOf(focused);
        if (gameAction == javax.microedition.lcdui.Canvas.DOWN || gameAction == javax.microedition.lcdui.Canvas.RIGHT) {
            // Wraps forward: with 3 focusables, index 2 goes to 0, and with nothing focused (index
            // -1) it goes to 0.
            focusInto((Component) focusables.elementAt(i < 0 ? 0 : (i + 1) % n));
            return true;
        }
        if (gameAction == javax.microedition.lcdui.Canvas.UP || gameAction == javax.microedition.lcdui.Canvas.LEFT) {
            // Wraps backward: from the first child, or from no focus, it goes to the last.
            focusInto((Component) focusables.elementAt(i <= 0 ? n - 1 : i - 1));
            return true;
        }
        return false;
    }

    /** Focuses a child and, in a child holding others, its first focusable one, so the next keys reach it. */
    private void focusInto(Component c) {
        setFocused(c);
        // Descends only into containers that have no focus yet; one that already has focus keeps
        // its own.
        if (c instanceof Container && ((Container) c).focused == null && ((Container) c).focusables.size() > 0) {
            ((Container) c).focusInto((Component) ((Container) c).focusables.elementAt(0));
        }
    }
}
