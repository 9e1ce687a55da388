/*
 * Wraps a Vector of parsed JSON values that are read by index; getObject casts the element there
 * to JsonObject.
 */
package unnamed;

import java.util.Vector;

public class JsonArray {
    protected Vector items = new Vector();

    public int size() { return items.size(); }
    public Object opt(int i) { return items.elementAt(i); }
    public void add(Object value) { items.addElement(value); }
    public JsonObject getObject(int i) { return (JsonObject) items.elementAt(i); }
}
