/*
 * Chained hash table from long keys to int values that starts with 11 buckets and grows to twice
 * the size plus one. A key's bucket is its Long hash code with the sign bit cleared, taken modulo
 * the table length. getValue, remove and keyForValue report a miss with Integer.MIN_VALUE, so a
 * stored Integer.MIN_VALUE reads the same as absence. Every method that walks the table is
 * synchronized, while size and isEmpty read count without locking.
 */
package unnamed;

/**
 * Bảng băm ánh xạ key long → value int.
 */
public final class LongIntMap {
    
    
    private transient LongIntMapEntry[] table = new LongIntMapEntry[11];
    private transient int count;
    /**
     * The growth point is 8 of 11 buckets, about 75 percent, and rehash recomputes it as 75
     * percent of the new capacity.
     */
    private int threshold = 8;
    
    private LongIntMap(int n) { }

    public LongIntMap() {
        this(11);
    }

    public final int size() {
        return count;
    }

    public final boolean isEmpty() {
        if (count == 0) {
            return true;
        }
        return false;
    }

    public final synchronized LongIntMapEnumeration entries() {
        return new LongIntMapEnumeration(table, true);
    }

    public final synchronized boolean containsValue(int value) {
        LongIntMapEntry[] tab = table;

        int i = tab.length;
        while(i-- > 0) {
            for (LongIntMapEntry e = tab[i]; e != null; e = e.next) {
                if (e.value == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public final synchronized boolean containsKey(long key) {
        LongIntMapEntry[] tab = table;
        // Long.hashCode folds the high and low 32 bits together with XOR, so key 5 hashes to 5 and
        // lands in bucket 5 of 11.
        int hash = (new Long(key)).hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;

        for (LongIntMapEntry e = tab[index]; e != null; e = e.next) {
            if ((e.hash == hash) && (e.key == key)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized int getValue(long key) {
        LongIntMapEntry[] tab = table;
        int hash = (new Long(key)).hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (LongIntMapEntry e = tab[index]; e != null; e = e.next) {
            if ((e.hash == hash) && (e.key == key)) {
                return e.value;
            }
        }
        return Integer.MIN_VALUE;
    }

    private void rehash() {
        int oldCapacity = table.length;
        LongIntMapEntry oldContents[] = table;
        // Capacity goes 11, 23, 47 and so on; for 23 the threshold becomes 23 × 75 / 100 = 17.
        // Each entry is relinked at the front of its new bucket, so chain order can reverse.
        int newCapacity = (oldCapacity << 1) + 1;
        threshold = (newCapacity * 75) / 100;
        LongIntMapEntry newTable[] = new LongIntMapEntry[newCapacity];
        table = newTable;
        for(int i = oldCapacity ; i-- > 0;) {
            for (LongIntMapEntry old = oldContents[i]; old != null;) {
                LongIntMapEntry e = old;
                old = old.next;
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newTable[index];
                newTable[index] = e;
            }
        }
    }

    public final synchronized long put(long key,int value) {
        LongIntMapEntry[] tab = table;
        int hash = new Long(key).hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        LongIntMapEntry e = tab[index];
        while (e != null) {
            // An existing key keeps its entry and takes the new value, and the old value is
            // returned widened to long.
            if ((e.hash == hash) && (e.key == key)) {
                long old = e.value;
                e.value = value;
                return old;
            }
            e = e.next;
        }
        // This check runs only for a new key and before it is added, so with threshold 8 the ninth
        // distinct key triggers the rehash. The recursive call then inserts into the new table,
        // because tab still points at the old one.
        if (count >= threshold) {
            rehash();
            return put(key,value);
        }
        e = new LongIntMapEntry(this);
        e.hash = hash;
        e.key = key;
        e.value = value;
        e.next = tab[index];
        tab[index] = e;
        count++;
        // This value equals Integer.MIN_VALUE and marks that there was no previous value.
        return -(long)Integer.MAX_VALUE - 1;
    }

    public final synchronized int remove(long key) {
        LongIntMapEntry[] tab = table;
        int hash = (new Long(key)).hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        LongIntMapEntry e = tab[index];
        for (LongIntMapEntry prev = null; e != null; prev = e, e = e.next) {
            if ((e.hash == hash) && (e.key == key)) {
                
                if (prev != null) {
                    prev.next = e.next;
                } else {
                    tab[index] = e.next;
                }
                count--;
                return e.value;
            }
        }
        return Integer.MIN_VALUE;
    }

    public final synchronized void clear() {
        LongIntMapEntry tab[] = table;
        int index = tab.length;
        // Buckets are emptied in place, so capacity and threshold stay as they have grown.
        while(--index >= 0) {
            tab[index] = null;
        }
        count = 0;
    }

    
    public final synchronized String toString() {
        return "TEMPORARY NOT SUPPORT!";
    }

    /**
     * Ánh xạ ngược (value → key).
     * @param value giá trị đích
     * @param except bỏ qua entry có key này
     */
    public final synchronized long keyForValue(int value,long except) {
        // Scans every bucket from the last one down, and the first entry with this value and a key
        // other than except wins; with no match it returns Integer.MIN_VALUE as a long.
        LongIntMapEntry[] tab = table;
        int i = tab.length;
        while (i-- > 0) {
            for (LongIntMapEntry e = tab[i]; e != null; e = e.next) {
                if ((e.value == value) && (e.key!=except)) {
                    return e.key;
                }
            }
        }
        return -(long)Integer.MAX_VALUE - 1;
    }
}
