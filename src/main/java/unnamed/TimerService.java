/*
 * Drives the app's background work from one shared java.util.Timer, on which start schedules a
 * MainTimerTask and a DelayedTimerTask, each first after 3000 ms and then every 3000 ms. Both
 * tasks get this instance and go through the package-level static accessors to read the intervals
 * and flags and to read, set or add to the elapsed counters they share. The server calls (status,
 * ping, keepalive) go through Network, list and contact refreshes go to MessageCenter and
 * FriendService, and the release of idle resources goes to ResourceLoader.purge. Fields are read
 * and written with no locking, whichever thread the caller is on.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Timer;

/**
 * Runs MainTimerTask every 3 s and DelayedTimerTask beside it; keeps the elapsed-time counters
 * they read and set, and the periodic calls to the server.
 */
public final class TimerService {
    /**
     * Created lazily by getInstance and kept for the life of the class, so every caller shares one
     * timer and one set of counters.
     */
    private static TimerService instance;
    /**
     * The one timer thread runs both tasks, so a task that blocks also holds up the other.
     */
    private final Timer timer = new Timer();
    /**
     * Each task is stored as its own key, so adding the same task twice keeps one entry.
     */
    private final Hashtable tasks = new Hashtable();
    /**
     * Elapsed-time counters, each at a fixed slot reached only through its own get, set and add
     * accessors: 0 status, 1 list, 2 ping, 3 keepalive, 4 contacts, 5 service, 6 reconnect, 7
     * refresh, 8 idle, 9 response, 10 wait, 11 message, 12 sync, 13 extras.
     */
    private final int[] elapsed = new int[15];
    /**
     * Sixty thousand is twenty of the 3000 ms timer periods; the list and keepalive values (30000)
     * are ten periods, and the sync value (15000) is five.
     */
    private int statusInterval = 60000;
    private int listInterval = 30000;
    private int keepAliveInterval = 30000;
    private int syncInterval = 15000;
    private int waitTimeout = 30000;
    /**
     * Nothing in this class sets the paused or released flags back to false; releaseIdle is the
     * only thing here that sets idleReleased.
     */
    private boolean listPaused;
    private boolean idleReleased;
    private boolean waiting;
    /**
     * Counts of the calls to sendPing, refreshList and refreshContacts, each raised by one before
     * the call it counts goes out.
     */
    int pings;
    int listRefreshes;
    int contactRefreshes;

    public static synchronized TimerService getInstance() {
        if (instance == null) {
            instance = new TimerService();
        }
        return instance;
    }

    public void start() {
        // Calling start a second time schedules both tasks again, and after stop the cancelled
        // Timer throws IllegalStateException on schedule.
        timer.schedule(new MainTimerTask(this), 3000, 3000);
        timer.schedule(new DelayedTimerTask(this), 3000, 3000);
    }

    public void stop() {
        // Cancels every task on the timer; tasks already running finish their current run.
        timer.cancel();
    }

    public void addTask(Task task) {
        tasks.put(task, task);
    }

    /**
     * The message is encoded with KeyBuilder.encode before it is put into the "msg=" parameter.
     */
    public void sendStatus(String msg) {
        Network.getInstance().call("status", "msg=" + KeyBuilder.encode(msg));
    }

    public void sendPing() {
        pings++;
        Network.getInstance().call("ping", "");
    }

    public void refreshList() {
        listRefreshes++;
        MessageCenter.getInstance().poll();
    }

    public void refreshContacts() {
        contactRefreshes++;
        FriendService.getInstance().loadContacts();
    }

    public void loadExtras() {
        ResourceLoader.purge();
    }

    /**
     * A null session sends nothing; otherwise the session's key is encoded into "session_key=".
     */
    static void sendKeepAlive(Session session) {
        if (session != null) {
            Network.getInstance().call("keepalive", "session_key=" + KeyBuilder.encode(session.getKey()));
        }
    }

    /**
     * The flag is set before the purge, so it already reads true even if the purge fails.
     */
    static void releaseIdle(TimerService owner) {
        owner.idleReleased = true;
        ResourceLoader.purge();
    }

    /**
     * Hands out the live table, not a copy, so changes made through it change this service's set
     * of tasks.
     */
    static Hashtable getTasks(TimerService owner) { return owner.tasks; }
    static int getStatusInterval(TimerService owner) { return owner.statusInterval; }
    static int getListInterval(TimerService owner) { return owner.listInterval; }
    static int getKeepAliveInterval(TimerService owner) { return owner.keepAliveInterval; }
    static int getSyncInterval(TimerService owner) { return owner.syncInterval; }
    static int getWaitTimeout(TimerService owner) { return owner.waitTimeout; }
    static boolean isListPaused(TimerService owner) { return owner.listPaused; }
    static boolean isIdleReleased(TimerService owner) { return owner.idleReleased; }
    static boolean isWaiting(TimerService owner) { return owner.waiting; }
    static void setWaiting(TimerService owner, boolean waiting) { owner.waiting = waiting; }
    /**
     * Counter accessors: set overwrites a slot and add accumulates into it with int arithmetic, so
     * a slot holding 60000 that gets add 3000 reads 63000 until something sets it back.
     */
    static int getStatusElapsed(TimerService owner) { return owner.elapsed[0]; }
    static void setStatusElapsed(TimerService owner, int value) { owner.elapsed[0] = value; }
    static void addStatusElapsed(TimerService owner, int value) { owner.elapsed[0] += value; }
    static int getListElapsed(TimerService owner) { return owner.elapsed[1]; }
    static void setListElapsed(TimerService owner, int value) { owner.elapsed[1] = value; }
    static void addListElapsed(TimerService owner, int value) { owner.elapsed[1] += value; }
    static int getPingElapsed(TimerService owner) { return owner.elapsed[2]; }
    static void setPingElapsed(TimerService owner, int value) { owner.elapsed[2] = value; }
    static void addPingElapsed(TimerService owner, int value) { owner.elapsed[2] += value; }
    static int getKeepAliveElapsed(TimerService owner) { return owner.elapsed[3]; }
    static void setKeepAliveElapsed(TimerService owner, int value) { owner.elapsed[3] = value; }
    static void addKeepAliveElapsed(TimerService owner, int value) { owner.elapsed[3] += value; }
    static int getContactsElapsed(TimerService owner) { return owner.elapsed[4]; }
    static void setContactsElapsed(TimerService owner, int value) { owner.elapsed[4] = value; }
    static void addContactsElapsed(TimerService owner, int value) { owner.elapsed[4] += value; }
    static int getServiceElapsed(TimerService owner) { return owner.elapsed[5]; }
    static void setServiceElapsed(TimerService owner, int value) { owner.elapsed[5] = value; }
    static void addServiceElapsed(TimerService owner, int value) { owner.elapsed[5] += value; }
    static int getReconnectElapsed(TimerService owner) { return owner.elapsed[6]; }
    static void setReconnectElapsed(TimerService owner, int value) { owner.elapsed[6] = value; }
    static void addReconnectElapsed(TimerService owner, int value) { owner.elapsed[6] += value; }
    static int getRefreshElapsed(TimerService owner) { return owner.elapsed[7]; }
    static void setRefreshElapsed(TimerService owner, int value) { owner.elapsed[7] = value; }
    static void addRefreshElapsed(TimerService owner, int value) { owner.elapsed[7] += value; }
    static int getIdleElapsed(TimerService owner) { return owner.elapsed[8]; }
    static void setIdleElapsed(TimerService owner, int value) { owner.elapsed[8] = value; }
    static void addIdleElapsed(TimerService owner, int value) { owner.elapsed[8] += value; }
    static int getResponseElapsed(TimerService owner) { return owner.elapsed[9]; }
    static void setResponseElapsed(TimerService owner, int value) { owner.elapsed[9] = value; }
    static void addResponseElapsed(TimerService owner, int value) { owner.elapsed[9] += value; }
    static int getWaitElapsed(TimerService owner) { return owner.elapsed[10]; }
    static void setWaitElapsed(TimerService owner, int value) { owner.elapsed[10] = value; }
    static void addWaitElapsed(TimerService owner, int value) { owner.elapsed[10] += value; }
    static int getMessageElapsed(TimerService owner) { return owner.elapsed[11]; }
    static void setMessageElapsed(TimerService owner, int value) { owner.elapsed[11] = value; }
    static void addMessageElapsed(TimerService owner, int value) { owner.elapsed[11] += value; }
    static int getSyncElapsed(TimerService owner) { return owner.elapsed[12]; }
    static void setSyncElapsed(TimerService owner, int value) { owner.elapsed[12] = value; }
    static void addSyncElapsed(TimerService owner, int value) { owner.elapsed[12] += value; }
    static int getExtrasElapsed(TimerService owner) { return owner.elapsed[13]; }
    static void setExtrasElapsed(TimerService owner, int value) { owner.elapsed[13] = value; }
    static void addExtrasElapsed(TimerService owner, int value) { owner.elapsed[13] += value; }
}
