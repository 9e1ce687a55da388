package unnamed;

/** A key of the on-screen keyboard: its label and its id (1 a character, 2 to 7 the special keys). */
public class Key extends TextLabel {
    private final int id;

    public Key(String text) {
        this(text, 0);
    }

    public Key(String text, int id) {
        super(text, "Key");
        this.id = id;
    }

    public int getId() { return id; }
}
