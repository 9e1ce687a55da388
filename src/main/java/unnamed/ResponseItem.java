package unnamed;

/** One item of a server list: its type, id, the fields it carries and, with a text, its feed entry. */
final class ResponseItem implements Named {
    private final int type;
    private long id;
    private String name = "";
    private JsonEntry fields;
    private FeedEntry feed;

    ResponseItem(int type) {
        this.type = type;
    }

    void load(JsonEntry item) {
        fields = item;
        id = item.has("id") ? item.getLong("id") : -1;
        name = item.has("name") ? item.getString("name") : "";
        if (item.has("text")) {
            feed = new FeedEntry(item.getString("text"), type, name, item.has("link") ? item.getString("link") : "");
        }
    }

    int getType() { return type; }
    long getId() { return id; }
    public String getName() { return name; }
    /** The feed entry of an item with a text, with its comment or photo link read. */
    FeedEntry getFeed() { return feed; }
}
