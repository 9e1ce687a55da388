/*
 * Iterates a LongIntMapEntry bucket array from the last bucket down to the first, following each
 * bucket's next chain. Each step yields the entry's key, or its int value widened to long when
 * keys is false; nextElement boxes that result as a Long.
 */
package unnamed;

import java.util.Enumeration;

/** Walks the buckets of a LongIntMap, handing out keys (or values when keys is false). */
public final class LongIntMapEnumeration implements Enumeration, KeyIterator {
    private final LongIntMapEntry[] table;
    private final boolean keys;
    private int index;
    private LongIntMapEntry entry;

    LongIntMapEnumeration(LongIntMapEntry[] table, boolean keys) {
        this.table = table;
        this.keys = keys;
        this.index = table.length;
    }

    public boolean hasMoreElements() {
        // Skips empty buckets. The entry stays pending until nextKey takes it, so repeated calls
        // do not advance.
        while (entry == null && index > 0) {
            entry = table[--index];
        }
        return entry != null;
    }

    public boolean hasNext() {
        return hasMoreElements();
    }

    public long nextKey() {
        if (!hasMoreElements()) {
            throw new java.util.NoSuchElementException();
        }
        LongIntMapEntry e = entry;
        entry = e.next;
        return keys ? e.key : e.value;
    }

    public Object nextElement() {
        return new Long(nextKey());
    }
}
