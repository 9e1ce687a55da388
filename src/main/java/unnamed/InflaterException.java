/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public class InflaterException extends Exception {
    public InflaterException(String message) {
        super(message);
    }
}
