package unnamed;

import java.util.Vector;

/** Sends server requests handed to it: at once, or held until flush. monitor is shared with WorkerTask. */
final class TaskManager {
    static final Object monitor = new Object();
    private static TaskManager instance;
    private final Vector held = new Vector();

    static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    synchronized void submit(Container request, boolean immediate) {
        if (immediate) {
            RequestQueue.getInstance().enqueue((Request) request);
        } else {
            held.addElement(request);
        }
    }

    synchronized void flush() {
        for (int i = 0; i < held.size(); i++) {
            RequestQueue.getInstance().enqueue((Request) held.elementAt(i));
        }
        held.removeAllElements();
    }
}
