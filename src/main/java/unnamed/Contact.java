package unnamed;

/** A person or group the user can chat with: an id and a name. */
public class Contact implements Named {
    protected long id;
    protected String name = "";

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "" : name; }
}
