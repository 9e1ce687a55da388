/*
 * Maps int keys to values with two parallel Vectors, where index i in keys pairs with index i in
 * values. Each lookup scans the keys in order, matching boxed Integers by equals.
 */
package unnamed;

import java.util.Vector;

/** An int-keyed cache that keeps its entries in insertion order. */
public final class ObjectCache {
    private final Vector keys = new Vector();
    private final Vector values = new Vector();

    public boolean containsKey(int key) {
        return keys.indexOf(new Integer(key)) >= 0;
    }

    public Object get(int key) {
        int i = keys.indexOf(new Integer(key));
        return i < 0 ? null : values.elementAt(i);
    }

    public void put(int key, Object value) {
        // Removing any earlier entry first keeps each key once and moves a re-put key to the end.
        remove(key);
        keys.addElement(new Integer(key));
        values.addElement(value);
    }

    public void remove(int key) {
        int i = keys.indexOf(new Integer(key));
        if (i >= 0) {
            removeAt(i);
        }
    }

    public void removeAt(int index) {
        keys.removeElementAt(index);
        values.removeElementAt(index);
    }

    public int size() {
        return keys.size();
    }
}
