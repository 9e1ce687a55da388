/*
 * Walks a LongVector's elements from index zero up to its size, boxing each long as a Long.
 */
package unnamed;

import java.util.Enumeration;

final class ElementEnumeration implements Enumeration {
    private final LongVector vector;
    private int index;

    ElementEnumeration(LongVector vector) {
        this.vector = vector;
    }

    public boolean hasMoreElements() {
        return index < vector.size;
    }

    public Object nextElement() {
        return new Long(vector.elements[index++]);
    }
}
