package unnamed;

/** One item of a server list: its type, id and the fields it carries. */
final class ResponseItem implements Named {
    private final int type;
    private long id;
    private String name = "";
    private JsonEntry fields;

    ResponseItem(int type) {
        this.type = type;
    }

    void load(JsonEntry item) {
        fields = item;
        id = item.has("id") ? item.getLong("id") : -1;
        name = item.has("name") ? item.getString("name") : "";
    }

    int getType() { return type; }
    long getId() { return id; }
    public String getName() { return name; }
}
