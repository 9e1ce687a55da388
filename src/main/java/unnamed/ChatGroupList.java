/*
 * Turns the "data" array of a JSON response into ChatGroup objects and appends them to a Vector,
 * which getGroups hands out directly rather than as a copy. For each group it also records an
 * avatar location in the shared AppConfig.avatarCache, keyed by the group id.
 */
package unnamed;

import java.util.Vector;

public final class ChatGroupList extends Panel {
    private Vector groups = new Vector();
    
    public final Vector getGroups() {
        return this.groups;
    }
    
    /**
     * A missing field falls back to -1 for the ids, 0 for the member count and an empty string for
     * text. An empty avatar is replaced by the bundled group-chat image path. An exception inside
     * one entry skips only that entry, so the groups parsed before it stay. Repeated calls append
     * without clearing, so parsing the same response twice lists every group twice.
     */
    protected final void parseGroups(final JsonObject data) {
        final JsonArray group = data.getArray("data");
        for (int i = 0; i < group.size(); ++i) {
            try {
                final JsonObject entry = group.getObject(i);
                final int id = entry.has("id") ? entry.getInt("id") : -1;
                final String name = entry.has("name") ? entry.getString("name") : "";
                final int categoryId = entry.has("cate_id") ? entry.getInt("cate_id") : -1;
                final int memberCount = entry.has("total_member") ? entry.getInt("total_member") : 0;
                final String desc = entry.has("desc") ? entry.getString("desc") : "";
                final ChatGroup chatGroup = new ChatGroup(id, name, desc, categoryId, memberCount);
                final String avatar = entry.has("avatar") ? entry.getString("avatar") : "";
                AppConfig.avatarCache.put(chatGroup.getId(), avatar.equals("") ? "resource:///connect/avatar_grpchat.png" : avatar);
                this.groups.addElement(chatGroup);
            }
            catch (Exception ex) {
                // entries that cannot be parsed are skipped
            }
        }
    }
}
