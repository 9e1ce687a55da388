package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/** A scrolling list of items, one row each; UP and DOWN move the selection, FIRE chooses it. */
class ListView extends Container {
    public boolean locked;
    private Vector items = new Vector();
    private ListObserver observer;
    private int selected;
    private int scrollOffset;
    private final Flags reloadFlags = new Flags();
    private ItemCell cell;
    SelectionListener selectionListener;

    /** One flag per row, asking for that row's picture to be loaded again. */
    static final class Flags {
        private final Vector set = new Vector();

        boolean get(int index) { return set.contains(new Integer(index)); }

        void set(int index, boolean on) {
            set.removeElement(new Integer(index));
            if (on) set.addElement(new Integer(index));
        }
    }

    public void setItems(Vector items) {
        this.items = items == null ? new Vector() : items;
        for (int i = 0; i < this.items.size(); i++) reloadFlags.set(i, true);
        selected = 0;
        scrollOffset = 0;
        repaint();
    }

    public Vector getItems() { return items; }
    public void setObserver(ListObserver observer) { this.observer = observer; }
    void setSelectionListener(SelectionListener l) { selectionListener = l; }
    public Flags getReloadFlags() { return reloadFlags; }
    public int getSelectedIndex() { return selected; }
    public void setSelectedIndex(int index) { selected = index; }
    public int getScrollOffset() { return scrollOffset; }
    public Object getSelectedItem() { return selected < items.size() ? items.elementAt(selected) : null; }

    public void select(Object item) {
        int i = items.indexOf(item);
        if (i >= 0) selected = i;
        repaint();
    }

    /** Draws the rows with the cell; each row is then as tall as a contact row. */
    public void setCell(ItemCell cell) {
        this.cell = cell;
        cell.setListener(cell);
    }

    /** A list of items asks for all its rows; given less, it scrolls. */
    int contentHeight() {
        return getComponentCount() > 0 ? super.contentHeight() : items.size() * rowHeight();
    }

    int rowHeight() { return cell != null ? 50 : Palette.labelFont.getHeight() + 6; }

    public boolean keyPressed(int gameAction) {
        if (locked) return false;
        // a list of components (such as sticker cells) moves the focus through them
        if (items.isEmpty()) return super.keyPressed(gameAction);
        if (gameAction == Canvas.DOWN || gameAction == Canvas.UP) {
            selected = (selected + (gameAction == Canvas.DOWN ? 1 : items.size() - 1)) % items.size();
            int rows = Math.max(1, getHeight() / rowHeight());
            if (selected < scrollOffset) scrollOffset = selected;
            if (selected >= scrollOffset + rows) scrollOffset = selected - rows + 1;
            if (selectionListener != null) selectionListener.onItemFocused(this);
            repaint();
            return true;
        }
        if (gameAction == Canvas.FIRE) {
            fireAction();
            return true;
        }
        return super.keyPressed(gameAction);
    }

    public void pointerReleased(int px, int py) {
        int row = scrollOffset + (py - getY()) / rowHeight();
        if (!locked && row >= 0 && row < items.size()) {
            selected = row;
            fireAction();
        }
    }

    public void paint(Style g) {
        g.setFont(Palette.labelFont);
        int h = rowHeight();
        GraphicsContext cells = cell == null ? null : new GraphicsContext(g.g);
        for (int i = scrollOffset; i < items.size() && (i - scrollOffset) * h < getHeight(); i++) {
            int y = getY() + (i - scrollOffset) * h;
            if (i == selected) {
                g.setColor(0x0E507F);
                g.fillRect(getX(), y, getWidth(), h);
            }
            g.setColor(i == selected ? 0xffffff : 0x333333);
            Object item = items.elementAt(i);
            if (cell != null && cell.bindItem(this, item, i, i == selected, false) == cell) {
                cell.setBounds(getX(), y, getWidth(), h);
                cell.paintCell(cells);
                continue;
            }
            g.drawString(item instanceof Named ? ((Named) item).getName() : String.valueOf(item), getX() + 4, y + 3);
        }
    }
}
