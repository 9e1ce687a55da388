package unnamed;

import java.util.Vector;

/** A sticker group shown in the grid: its id, name and stickers. */
final class GroupEntry implements Named {
    /** The record the downloaded sticker groups are kept in. */
    static final String STORE = "stickers";
    private final int id;
    private final String name;
    private final Vector stickers = new Vector();

    GroupEntry(JsonObject json) {
        id = json.getInt("id");
        name = json.getString("name");
        JsonArray list = json.getArray("stickers");
        for (int i = 0; list != null && i < list.size(); i++) {
            stickers.addElement(new Sticker(i, String.valueOf(list.opt(i))));
        }
    }

    public int getId() { return id; }
    public String getName() { return name; }
    Vector getStickers() { return stickers; }

    /** The stored groups, or an empty Vector when none were downloaded. */
    static Vector loadAll() {
        Vector groups = new Vector();
        byte[] data = FileStore.load(STORE);
        try {
            JsonArray list = new JsonObject(data == null ? "{}" : new String(data, "UTF-8")).getArray("groups");
            for (int i = 0; list != null && i < list.size(); i++) groups.addElement(new GroupEntry(list.getObject(i)));
        } catch (Exception e) {
            // a damaged record counts as no groups
        }
        return groups;
    }

    /** The stored group with this id, or null. */
    static GroupEntry find(int id) {
        Vector groups = loadAll();
        for (int i = 0; i < groups.size(); i++) {
            if (((GroupEntry) groups.elementAt(i)).getId() == id) return (GroupEntry) groups.elementAt(i);
        }
        return null;
    }
}
