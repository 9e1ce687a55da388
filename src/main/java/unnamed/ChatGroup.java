package unnamed;

/** A group chat of the user: its category, member count and description. */
final class ChatGroup extends Group {
    private final String description;
    private final int categoryId, memberCount;

    ChatGroup(long id, String name, String description, int categoryId, int memberCount) {
        setId(id);
        setName(name);
        this.description = description;
        this.categoryId = categoryId;
        this.memberCount = memberCount;
    }
}
