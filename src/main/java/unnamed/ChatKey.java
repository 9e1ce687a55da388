/*
 * Mutable id and name pair; the no-argument constructor leaves the id 0 and the name empty.
 */
package unnamed;

/** Names one chat: the partner's id and name. */
public class ChatKey {
    protected long id;
    protected String name = "";

    public ChatKey() {
    }

    public ChatKey(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
