/*
 * Immutable event that pairs the object that raised it with an optional command. getComponent
 * narrows the source to a Component, or yields null for any other source.
 */
package unnamed;

/** A component pressed, or a command chosen. */
public class ActionEvent {
    private final Object source;
    private final Command command;

    public ActionEvent(Object source, Command command) {
        this.source = source;
        this.command = command;
    }

    public Object getSource() { return source; }
    public Component getComponent() { return source instanceof Component ? (Component) source : null; }
    public Command getCommand() { return command; }
}
