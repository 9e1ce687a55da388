package unnamed;

import java.util.Vector;

/** The commands of a form, in soft-key order. */
public final class CommandList {
    private Vector commands = new Vector();

    public void setAll(Vector commands) { this.commands = commands; }
    public int size() { return commands.size(); }
    public Command get(int i) { return (Command) commands.elementAt(i); }

    /** The command with this id, or null. */
    public Command find(int id) {
        for (int i = 0; i < commands.size(); i++) {
            if (get(i).getId() == id) return get(i);
        }
        return null;
    }
}
