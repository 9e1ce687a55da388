/*
 * Loads the string table lazily from a UTF-8 resource of "index=text" lines and looks entries up
 * by number.
 */
package unnamed;

import java.io.InputStream;
import java.util.Hashtable;

/** The program's string table, read once from /strings.txt ("index=text" per line, UTF-8). */
public final class Strings {
    private static Hashtable table;

    public static synchronized String get(int index) {
        // The table is filled on the first call, under the class lock. If reading fails, or a key
        // is not a number, loading stops there and the partial table is kept with no retry.
        if (table == null) {
            table = new Hashtable();
            try {
                InputStream in = Strings.class.getResourceAsStream("/strings.txt");
                byte[] data = FileStore.readAll(in);
                String all = new String(data, "UTF-8");
                String[] lines = KeyBuilder.split(all, "\n");
                for (int i = 0; i < lines.length; i++) {
                    int eq = lines[i].indexOf('=');
                    // eq > 0 skips lines without '=' and lines with an empty key. The text keeps
                    // everything after the first '=', including any trailing '\r'.
                    if (eq > 0) {
                        table.put(Integer.valueOf(lines[i].substring(0, eq).trim()), lines[i].substring(eq + 1));
                    }
                }
            } catch (Exception e) {
            }
        }
        String s = (String) table.get(new Integer(index));
        // An unknown index gives an empty string, never null.
        return s == null ? "" : s;
    }
}
