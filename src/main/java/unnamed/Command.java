package unnamed;

/** A soft-key command: a label and an id. */
public class Command implements Named {
    private final String label;
    private final int id;

    public Command(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public String getLabel() { return label; }
    public String getName() { return label; }
    public int getId() { return id; }
}
