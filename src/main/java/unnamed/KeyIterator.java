/*
 * Yields a sequence of long keys; hasNext tells whether nextKey has another key.
 */
package unnamed;

public interface KeyIterator {
    boolean hasNext();

    long nextKey();
}
