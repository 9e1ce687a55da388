/*
 * Mutable holder of one screen's saved state: int fields for screen, section, selection, scroll,
 * group, page, target and action, plus a Hashtable of named values. screen, section, target and
 * action start at -1, and the other ints start at 0.
 */
package unnamed;

import java.util.Hashtable;

/** The state of one screen: which screen, its section and position, and named values. */
public final class Bundle {
    private final Hashtable values = new Hashtable();
    private int screen = -1;
    private int section = -1;
    private int selectedIndex;
    private int scrollOffset;
    private int groupIdValue;
    private int pageIndex;
    private int target = -1;
    private int action = -1;

    /**
     * Hashtable rejects null keys and null values, so putting either throws NullPointerException.
     */
    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Returns null for a key that was never put.
     */
    public Object get(String key) {
        return values.get(key);
    }

    public int getScreen() { return screen; }
    public void setScreen(int screen) { this.screen = screen; }
    public int getSection() { return section; }
    public void setSection(int section) { this.section = section; }
    public int getSelectedIndex() { return selectedIndex; }
    public void setSelectedIndex(int index) { this.selectedIndex = index; }
    public int getScrollOffset() { return scrollOffset; }
    public void setScrollOffset(int offset) { this.scrollOffset = offset; }
    public int getGroupIdValue() { return groupIdValue; }
    public void setGroupIdValue(int value) { this.groupIdValue = value; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int index) { this.pageIndex = index; }
    public int getTarget() { return target; }
    public void setTarget(int target) { this.target = target; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
}
