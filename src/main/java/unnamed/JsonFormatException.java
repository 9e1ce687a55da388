/*
 * A checked exception that JsonObject.parse throws for malformed JSON text, carrying its message.
 */
package unnamed;

public class JsonFormatException extends Exception {
    public JsonFormatException(String message) {
        super(message);
    }
}
