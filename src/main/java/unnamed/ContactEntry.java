package unnamed;

/** A contact as a list row: its label, avatar, detail lines and type (3 for a group). */
class ContactEntry extends Contact {
    private final int type;
    private final String label;
    private final String avatarUrl;
    private final TextBlock details;

    ContactEntry(long id, String name, int type, String label, String avatarUrl, TextBlock details) {
        setId(id);
        setName(name);
        this.type = type;
        this.label = label;
        this.avatarUrl = avatarUrl;
        this.details = details;
    }

    public int getType() { return type; }
    public String getLabel() { return label; }
    public String getAvatarUrl() { return avatarUrl; }
    public TextBlock getDetails() { return details; }
}
