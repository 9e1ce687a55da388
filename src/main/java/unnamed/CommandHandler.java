package unnamed;

/** Handles a screen's commands. */
public interface CommandHandler {
    void handleCommand(CommandEvent e);
}
