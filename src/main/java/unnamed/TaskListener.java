package unnamed;

/** Hears the task a WorkerTask runs for a request. */
interface TaskListener {
}
