package unnamed;

/** The queue of background fetches; jobs added here run on the job executor. */
final class JobQueue {
    private static JobQueue instance;

    static synchronized JobQueue getInstance() {
        if (instance == null) {
            instance = new JobQueue();
        }
        return instance;
    }

    void add(FetchJob job) {
        JobExecutor.getInstance().submit(job);
    }
}
