/*
 * Parses JSON text into a tree of objects (built as JsonEntry), JsonArray, String, Long, Double
 * and Boolean values, and writes such a tree back as JSON text. parse creates a throwaway instance
 * whose text and pos fields serve as a read cursor. readValue recurses through nested objects and
 * arrays, next skips whitespace before each token, and readString decodes escapes. The typed
 * getters read the key-value Hashtable, and toLong converts the stored numbers. write recurses
 * over the same types, escaping strings, and toString delegates to it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/** A JSON object; parse reads any JSON text into Hashtables, Vectors, Strings, Longs, Doubles and Booleans. */
public class JsonObject {
    /**
     * Maps keys to values; the String constructor replaces this table with the parsed object's
     * table.
     */
    protected Hashtable values = new Hashtable();
    /**
     * text and pos are used only by the reader instance that parse creates: the source text and
     * the index of the next unread char.
     */
    private String text;
    private int pos;

    public JsonObject() {
    }

    /**
     * Throws JsonFormatException unless the top-level value is an object, so "[1]" fails with "not
     * an object".
     */
    public JsonObject(String json) throws JsonFormatException {
        Object value = parse(json);
        if (!(value instanceof JsonObject)) {
            throw new JsonFormatException("not an object");
        }
        this.values = ((JsonObject) value).values;
    }

    public static Object parse(String json) throws JsonFormatException {
        JsonObject reader = new JsonObject();
        reader.text = json;
        Object value = reader.readValue();
        // Only trailing whitespace may follow the value; "[1] x" stops with pos at 4 and fails
        // with "text after value at 4".
        reader.skipSpace();
        if (reader.pos != json.length()) {
            throw new JsonFormatException("text after value at " + reader.pos);
        }
        return value;
    }

    public boolean has(String key) { return values.containsKey(key); }
    public Object get(String key) { return values.get(key); }
    public void put(String key, Object value) { values.put(key, value); }
    public String getString(String key) { Object v = values.get(key); return v == null ? null : v.toString(); }
    public long getLong(String key) { return toLong(values.get(key)); }
    /**
     * Narrows by cast, so a value beyond int range wraps.
     */
    public int getInt(String key) { return (int) getLong(key); }
    /**
     * Returns null when the key is missing or holds a value that is not an object; getArray does
     * the same for arrays.
     */
    public JsonObject getObject(String key) { Object v = values.get(key); return v instanceof JsonObject ? (JsonObject) v : null; }
    public JsonArray getArray(String key) { Object v = values.get(key); return v instanceof JsonArray ? (JsonArray) v : null; }

    /**
     * Accepts a Long, a Double truncated toward zero (2.9 gives 2) or a decimal String; anything
     * else, including the null of a missing key, throws RuntimeException.
     */
    static long toLong(Object v) {
        if (v instanceof Long) {
            return ((Long) v).longValue();
        }
        if (v instanceof Double) {
            return (long) ((Double) v).doubleValue();
        }
        if (v instanceof String) {
            return Long.parseLong((String) v);
        }
        throw new RuntimeException("not a number: " + v);
    }

    private void skipSpace() {
        // Any char at or below space counts as whitespace, control chars included.
        while (pos < text.length() && text.charAt(pos) <= ' ') {
            pos++;
        }
    }

    /**
     * Returns the next non-whitespace char and moves past it; running out of text throws
     * "unexpected end".
     */
    private char next() throws JsonFormatException {
        skipSpace();
        if (pos >= text.length()) {
            throw new JsonFormatException("unexpected end");
        }
        return text.charAt(pos++);
    }

    /**
     * Dispatches on the first token char: a brace, a bracket, a quote, or else a bare word read up
     * to a delimiter.
     */
    private Object readValue() throws JsonFormatException {
        char c = next();
        if (c == '{') {
            JsonObject obj = new JsonEntry();
            if (next() != '}') {
                // Steps back onto the char just consumed, so the loop's own next sees the key's
                // opening quote; "{}" skips the loop and yields an empty object.
                pos--;
                do {
                    if (next() != '"') {
                        throw new JsonFormatException("key expected at " + pos);
                    }
                    String key = readString();
                    if (next() != ':') {
                        throw new JsonFormatException(": expected at " + pos);
                    }
                    // For a duplicate key, the last value wins because put overwrites the earlier
                    // one.
                    obj.values.put(key, readValue());
                    // After each member, a comma continues the loop; any other char must be the
                    // closing brace.
                    c = next();
                } while (c == ',');
                if (c != '}') {
                    throw new JsonFormatException("} expected at " + pos);
                }
            }
            return obj;
        }
        if (c == '[') {
            JsonArray arr = new JsonArray();
            if (next() != ']') {
                // Uses the same step-back as for objects, so readValue reads the first element;
                // "[]" yields an empty array.
                pos--;
                do {
                    arr.items.addElement(readValue());
                    c = next();
                } while (c == ',');
                if (c != ']') {
                    throw new JsonFormatException("] expected at " + pos);
                }
            }
            return arr;
        }
        if (c == '"') {
            return readString();
        }
        // The word's first char was already consumed by next, so the word starts at pos - 1.
        int start = pos - 1;
        // A word ends at a comma, a closing bracket or brace, or a space, tab, CR or LF; in
        // "[12,3]" the first word is "12".
        while (pos < text.length() && ",]} \t\r\n".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        String word = text.substring(start, pos);
        if (word.equals("true") || word.equals("false")) {
            return new Boolean(word.equals("true"));
        }
        if (word.equals("null")) {
            return "";
        }
        try {
            // A dot or exponent marks a Double ("2e3" gives 2000.0); otherwise the word is a Long,
            // and a malformed or out-of-range word becomes "bad value".
            if (word.indexOf('.') >= 0 || word.indexOf('e') >= 0 || word.indexOf('E') >= 0) {
                return Double.valueOf(word);
            }
            return new Long(Long.parseLong(word));
        } catch (NumberFormatException e) {
            throw new JsonFormatException("bad value " + word);
        }
    }

    /**
     * Starts just past the opening quote and returns the decoded text, leaving pos after the
     * closing quote.
     */
    private String readString() throws JsonFormatException {
        StringBuffer sb = new StringBuffer();
        while (true) {
            if (pos >= text.length()) {
                throw new JsonFormatException("unterminated string");
            }
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                c = text.charAt(pos++);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                    pos += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                } else if (c == 'r') {
                    c = '\r';
                } else if (c == 'b') {
                    c = '\b';
                } else if (c == 'f') {
                    c = '\f';
                }
            }
            // An escaped char that no case above handles, such as a quote or a slash, is kept as
            // itself.
            sb.append(c);
        }
    }

    /** Writes a value (JsonObject, JsonArray, String, number, Boolean) as JSON text. */
    public static String write(Object value) {
        if (value instanceof JsonObject) {
            StringBuffer sb = new StringBuffer("{");
            // Members are written in the Hashtable's enumeration order, which need not be the
            // order in which they were parsed.
            java.util.Enumeration keys = ((JsonObject) value).values.keys();
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                // Keys also go through write, so they get string quoting and escaping.
                sb.append(write(key)).append(':').append(write(((JsonObject) value).values.get(key)));
                if (keys.hasMoreElements()) {
                    sb.append(',');
                }
            }
            return sb.append('}').toString();
        }
        if (value instanceof JsonArray) {
            Vector items = ((JsonArray) value).items;
            StringBuffer sb = new StringBuffer("[");
            for (int i = 0; i < items.size(); i++) {
                sb.append(i > 0 ? "," : "").append(write(items.elementAt(i)));
            }
            return sb.append(']').toString();
        }
        if (value instanceof String) {
            StringBuffer sb = new StringBuffer("\"");
            String s = (String) value;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < ' ') {
                    String hex = Integer.toHexString(c);
                    sb.append("\\u").append("0000".substring(hex.length())).append(hex);
                } else {
                    sb.append(c);
                }
            }
            return sb.append('"').toString();
        }
        // A Long, Double or Boolean prints through its toString; null prints as null.
        return String.valueOf(value);
    }

    public String toString() {
        return write(this);
    }
}
