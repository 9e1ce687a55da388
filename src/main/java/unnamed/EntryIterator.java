package unnamed;

import java.util.Enumeration;

/** Iterates the keys or the values of an EntryMap. */
public final class EntryIterator {
    private final Enumeration items;

    EntryIterator(Enumeration items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasMoreElements();
    }

    public long nextKey() {
        return ((Long) items.nextElement()).longValue();
    }

    public Object nextValue() {
        return items.nextElement();
    }
}
