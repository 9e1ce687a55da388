package unnamed;

/** The base of the handlers that dialogs built with one send their commands to. */
public class AlertHandler {
}
