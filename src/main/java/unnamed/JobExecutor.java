/*
 * A lazily created singleton that queues Runnables in a Vector and runs them in order on one
 * worker thread, which submit starts when none is running.
 */
package unnamed;

import java.util.Vector;

/** Runs submitted jobs one after another on its own thread. */
class JobExecutor implements Runnable {
    private static JobExecutor instance;
    private final Vector jobs = new Vector();
    private Thread thread;

    static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    synchronized void submit(Runnable job) {
        jobs.addElement(job);
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    public void run() {
        while (true) {
            Runnable job;
            synchronized (this) {
                if (jobs.isEmpty()) {
                    // Clearing thread under the lock that submit also takes lets the next submit
                    // start a fresh worker; the job itself runs outside the lock.
                    thread = null;
                    return;
                }
                job = (Runnable) jobs.elementAt(0);
                jobs.removeElementAt(0);
            }
            job.run();
        }
    }
}
