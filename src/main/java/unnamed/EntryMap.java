/*
 * Wraps a Hashtable keyed by boxed Long, so every call boxes its long id; keys and values are
 * handed out as EntryIterator over the table's enumerations.
 */
package unnamed;

import java.util.Hashtable;

/** A map from long ids to objects. */
public final class EntryMap {
    private final Hashtable table = new Hashtable();

    public Object get(long key) {
        return table.get(new Long(key));
    }

    public void put(long key, Object value) {
        table.put(new Long(key), value);
    }

    public void remove(long key) {
        table.remove(new Long(key));
    }

    public void clear() {
        table.clear();
    }

    public EntryIterator keys() {
        return new EntryIterator(table.keys());
    }

    public EntryIterator values() {
        return new EntryIterator(table.elements());
    }
}
