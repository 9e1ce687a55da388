/*
 * Parses JSON text that must be an array and adopts the parsed array's element Vector.
 */
package unnamed;

/** A JSON array of objects, parsed from its text. */
public final class JsonList extends JsonArray {
    public JsonList(String json) throws JsonFormatException {
        Object value = JsonObject.parse(json);
        if (!(value instanceof JsonArray)) {
            throw new JsonFormatException("not an array");
        }
        this.items = ((JsonArray) value).items;
    }

    public int length() { return size(); }
    /**
     * The parser builds every object as a JsonEntry, so object elements cast; any other element
     * throws ClassCastException.
     */
    public JsonEntry get(int i) { return (JsonEntry) getObject(i); }
}
