package unnamed;

/** The base of the managers that build and show the application's dialogs. */
public class BaseManager {
}
