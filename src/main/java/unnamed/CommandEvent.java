package unnamed;

/** A command chosen on a screen. */
public class CommandEvent extends ActionEvent {
    public CommandEvent(Object source, Command command) {
        super(source, command);
    }
}
