/*
 * Runnable that either forwards a request to the TaskManager or runs a wrapped Runnable in the
 * timing mode given by timings. INVOKE runs the task, sets done and notifies TaskManager.monitor.
 * INVOKE_AND_BLOCK hands the task to a worker as an INVOKE task and waits on that monitor in 10 ms
 * steps until that task's done flag is set.
 * DISPATCH turns the running thread into a worker that takes Runnables from a shared static queue
 * forever, and enqueue starts such workers, up to maxThreads, and feeds the queue.
 */
package unnamed;

import java.util.Vector;

final class WorkerTask implements Runnable
{
  private static final int INVOKE    = 0;
  private static final int INVOKE_LATER = 1;
  private static final int INVOKE_AND_BLOCK = 2;
  private static final int FLUSH = 3;
  private static final int DISPATCH = 4;

  private Container       request;
  private int       timings;
  private boolean	   immediate;
  private TaskListener listener;
  private boolean       done = false;

  private Runnable r;
  private RuntimeException  failure;

  /**
   * queueMutex guards pendingTasks and is the object that idle workers wait on; blockedCount
   * counts the workers currently waiting there.
   */
  private static final Object queueMutex   = new Object();
  private static Vector pendingTasks  = new Vector();
  private static int	   threadCount   = 0;

  private static int	   maxThreads    = 5;
  private static int	   blockedCount  = 0;

  public WorkerTask(Container request, TaskListener listener, boolean immediate)
  {
	this.request = request;
	this.listener = listener;
	this.immediate = immediate;
  }

  public WorkerTask(Runnable r, int timings)
  {
	this.r = r;
	this.timings = timings;
  }

  public final RuntimeException getFailure()
  {
	return this.failure;
  }

  public final boolean isDone()
  {
	return this.done;
  }

  public final void run()
  {
	if (this.request != null) {
	  if (this.listener == null) {
		TaskManager.getInstance().submit(this.request, this.immediate);
		return;
	  }
	  else
	  {
		// Wait until the request is ready before attaching the listener.
		while (!((Request) this.request).isReady()) {
		  try {
			synchronized (TaskManager.monitor) {
			  TaskManager.monitor.wait(1000 / 25);
			}
		  } catch (InterruptedException e) {}                            
		}
		this.request.getLayout().add(this.listener);
	  }
	} else {
	switch (timings) {
	case INVOKE:
	  this.r.run();
	  this.done = true;
	  synchronized(TaskManager.monitor) {
		TaskManager.monitor.notify();
	  }
	  break;

	case INVOKE_LATER:
	  try {
		this.r.run();
	  } catch (RuntimeException re) {
		this.failure = re;
	  }
	  break;

	case INVOKE_AND_BLOCK:
	  WorkerTask invoked = new WorkerTask(this.r, INVOKE);
	  enqueue(invoked);
	  while(!invoked.done) {
		synchronized(TaskManager.monitor) {
		  try {
			TaskManager.monitor.wait(1000 / 100);
		  } catch (InterruptedException e) {
			e.printStackTrace();
		  }
		}
	  }
	  break;
	case FLUSH:
	  TaskManager.getInstance().flush();
	  break;
	case DISPATCH:
	  // Worker loop: runs queued tasks, waiting while the queue is empty.
	  do {
		java.lang.Runnable pending = null;
		synchronized(queueMutex) {
		  if (pendingTasks.size() > 0) {
			pending = (java.lang.Runnable) pendingTasks.elementAt(0);
			pendingTasks.removeElementAt(0);
		  }

		  else
			try {
			  ++blockedCount;
			  queueMutex.wait();
			  --blockedCount;
			}
			catch (InterruptedException e) {
			  e.printStackTrace();
			}
		}
		if (pending != null)
		  pending.run();
	  } while (true);
	}
	}
	this.done = true;
  }

  static void enqueue(java.lang.Runnable r)
  {
	synchronized(queueMutex) {
	  // A new worker starts only when no worker is waiting and fewer than five exist.
	  if (blockedCount == 0 && threadCount < maxThreads) {
		++threadCount;
		Thread worker = new Thread(new WorkerTask(null, DISPATCH), "invokeAndBlock" + threadCount);
		worker.start();
	  }

	  pendingTasks.addElement(r);
	  // notify wakes at most one waiting worker; if none is waiting, the task stays queued until a
	  // worker next checks the queue.
	  queueMutex.notify();
	}
  }
}
