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
    /** Repaints the list once a row's picture has come. */
    private final Listener repainter = new Listener() {
        public void onLoaded(String url, Icon icon) { repaint(); }
    };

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

    /** Rows of contacts, feed entries or items with an avatar kept in avatarCache (such as groups) are tall enough for a picture. */
    int rowHeight() {
        Object first = items.isEmpty() ? null : items.elementAt(0);
        return cell != null || feed(first) != null || avatar(first) != null ? 50 : Palette.labelFont.getHeight() + 6;
    }

    /** The feed entry of a list item from the server, or null. */
    static FeedEntry feed(Object item) {
        return item instanceof ResponseItem ? ((ResponseItem) item).getFeed() : null;
    }

    /** The avatar address kept in avatarCache for a contact, a group or a profile found, or null. */
    static String avatar(Object item) {
        return item instanceof Contact ? AppConfig.avatarCache.getAvatar(((Contact) item).getId()) : null;
    }

    /** A row's picture: its avatar, loaded once as a contact row's is, else a feed entry's numbered picture, blank until it comes. */
    private Icon picture(Object item, int index) {
        String url = avatar(item);
        if (url == null) return feed(item) == null ? null : Assets.getImage(String.valueOf(feed(item).getSubId()));
        boolean load = reloadFlags.get(index);
        reloadFlags.set(index, false);
        return load ? ResourceLoader.getInstance().loadAvatar(url, 35, 100, AppState.avatarOptions, repainter)
                : ResourceLoader.getInstance().getCachedAvatar(url, 35, 100);
    }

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
            int x = getX() + 4;
            if (h == 50) {
                g.drawImage(picture(item, i), x, y + 7);
                x += 41;
            }
            FeedEntry feed = feed(item);
            if (feed != null) feed.getRichText().paint(g, x, y + 3, i == selected);
            else g.drawString(item instanceof Named ? ((Named) item).getName() : String.valueOf(item), x, y + 3);
        }
    }
}
