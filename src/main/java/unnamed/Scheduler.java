/*
 * Keeps callbacks with a due time and a code, and hands each due callback its code when runPending
 * is called. The class itself neither waits nor runs anything on its own.
 */
package unnamed;

import java.util.Vector;

/** Holds callbacks due at a time and runs those that are due. */
class Scheduler {
    private static Scheduler instance;
    private final Vector pending = new Vector();

    static synchronized Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    synchronized void schedule(long at, int delay, int code, SaveCallback callback) {
        // The due time is at + delay; each entry is an Object[] of {Long due, Integer code,
        // SaveCallback}.
        pending.addElement(new Object[]{new Long(at + delay), new Integer(code), callback});
    }

    void runPending() {
        long now = System.currentTimeMillis();
        Vector due = new Vector();
        synchronized (this) {
            // Walking backwards keeps the indexes valid while removing, and inserting at 0 keeps
            // the due entries in scheduled order. Callbacks run after the lock is released, so a
            // callback can schedule again.
            for (int i = pending.size() - 1; i >= 0; i--) {
                Object[] e = (Object[]) pending.elementAt(i);
                if (((Long) e[0]).longValue() <= now) {
                    due.insertElementAt(e, 0);
                    pending.removeElementAt(i);
                }
            }
        }
        for (int i = 0; i < due.size(); i++) {
            Object[] e = (Object[]) due.elementAt(i);
            ((SaveCallback) e[2]).onDue(((Integer) e[1]).intValue());
        }
    }
}
