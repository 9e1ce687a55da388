/*
 * Wraps a ChatView refresh as a Runnable so it can be passed wherever a task is expected.
 */
package unnamed;

final class ViewUpdateTask implements Runnable
{
  private final ChatView view;

  ViewUpdateTask(ChatView view)
  {
	this.view = view;
  }

  public final void run()
  {
	this.view.refresh();
  }
}
