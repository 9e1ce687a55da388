/*
 * Runs a layout pass on its Screen, with first argument 80 on small screens and 150 otherwise; the
 * other arguments are fixed.
 */
package unnamed;

final class LayoutRunnable implements java.lang.Runnable
{
  private final Screen owner;

  LayoutRunnable(Screen owner)
  {
	this.owner = owner;
  }

  public final void run()
  {
	if (AppConfig.smallScreen)
      this.owner.layout(80, 10, 10, 10, false);
	else
      this.owner.layout(150, 10, 10, 10, false);
  }
}
