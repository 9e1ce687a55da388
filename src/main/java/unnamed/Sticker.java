package unnamed;

/** One sticker of a group: its place in the group and its name. */
final class Sticker implements Named {
    private final int id;
    private final String name;

    Sticker(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }
}
