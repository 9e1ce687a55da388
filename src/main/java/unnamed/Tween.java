/*
 * Produces an integer that moves from a start value toward an end value over time, in one of three
 * modes set by the factory methods. start records the wall-clock start time. value reads the
 * elapsed time, or the fixed time given to freeze, derives the position and caches it in current,
 * which isFinished compares with to. LINEAR and ACCEL run over duration milliseconds, and
 * DECELERATE derives its duration from velocity and deceleration. Once frozen, startTime acts as
 * an offset that is subtracted from both elapsed time and duration.
 */
package unnamed;

public final class Tween
{
  static final int LINEAR     = 0;
  static final int ACCEL      = 1;
  static final int DECELERATE = 2;

  private int  mode;
  private int  from;
  private int  to;
  private int  duration;
  private long startTime;
  private float initialVelocity;
  private float deceleration;
  private int	   current;
  /**
   * -1 means the tween follows the clock; any value of zero or more makes elapsed return that
   * value instead.
   */
  private long frozenTime = -1;

  private Tween(int start, int end, int duration)
  {
	this.from       = start;
	this.to         = end;
	this.duration   = duration;
	this.current    = this.from;
  }

  private Tween(int start, float initialVelocity, float deceleration)
  {
	this.from            = start;
	this.initialVelocity = initialVelocity;
	this.deceleration    = deceleration;
	// Duration is the time for the speed to reach zero, e.g. velocity 0.8 and deceleration 0.0004
	// give 2000 ms.
	this.duration        = (int) (java.lang.Math.abs(initialVelocity) / deceleration);
  }

  public static Tween linear(int start, int end, int duration)
  {
	Tween tween = new Tween(start, end, duration);
	tween.mode = LINEAR;

	return tween;
  }

  public static Tween easeInOut(int start, int end, int duration)
  {
	Tween tween = new Tween(start, end, duration);
	tween.mode = ACCEL;

	return tween;
  }

  public static Tween decelerate(int start, int end, float initialVelocity, float deceleration)
  {
	// The velocity constructor leaves to unset, so end is assigned here; value clamps the position
	// to end even if the motion would carry it further.
	Tween tween = new Tween(start, initialVelocity, deceleration);
	tween.to   = end;
	tween.mode = DECELERATE;

	return tween;
  }

  public final void start()
  {
	this.startTime = java.lang.System.currentTimeMillis();
  }

  private long elapsed()
  {
	if (this.frozenTime < 0)
      return java.lang.System.currentTimeMillis() - this.startTime;

	return this.frozenTime;
  }

  public final void freeze(long systime)
  {
	this.frozenTime = systime;

	// Freezing a tween that had reached its end resets current to from, so isFinished no longer
	// reports it finished through the current == to test.
	if (this.current == this.to)
	  this.current = this.from;
  }

  /**
   * True if this Tween has reached its value.
   * @return boolean
   */
  public final boolean isFinished()
  {
	// Finished once elapsed time passes duration or the cached current equals to, so a tween built
	// with equal start and end is finished at once.
	if (this.frozenTime < 0 && this.elapsed() > this.duration || this.to == this.current)
	  return true;
	else if (this.frozenTime > -1 && this.elapsed() > this.duration || this.to == this.current)
	  return true;
	return false;
  }

  /**
   * Returns the current value of this Tween.
   */
  public final int value()
  {
	// A frozen time earlier than startTime means the tween has not begun yet, so the start value
	// is returned and current is left unchanged.
	if (this.frozenTime > -1 && this.startTime > this.elapsed())
	  return this.from;

	switch (this.mode)
	{
	case ACCEL:
	  if (this.isFinished())
		this.current = this.to;
	  else {
		float duration	= this.duration;
		float elapsed	= (int) this.elapsed();
		float halfDuration;
		float speed;

		// Frozen tweens shift both elapsed time and duration by startTime, so the curve is
		// measured from startTime rather than from zero.
		if (this.frozenTime > -1)
		{
		  elapsed -= this.startTime;
		  duration -= this.startTime;
		}

		elapsed = Math.min(elapsed, duration);
		speed = java.lang.Math.abs(this.to - this.from);

		// Accelerate over the first half of the duration, decelerate over the second.
		halfDuration = duration / 2f;
		// speed becomes the acceleration that covers half the distance by the midpoint. E.g.
		// distance 100 over 200 ms gives 0.01, and the position is 12 at 50 ms, 50 at 100 ms and
		// 87 at 150 ms.
		speed = speed / (halfDuration * halfDuration);

		if (this.from < this.to)
		{
		  if (elapsed > halfDuration)
			this.current = this.from + (int) (speed * (-halfDuration * halfDuration + ((2f * halfDuration) * elapsed) - (elapsed * elapsed) / 2f));
		  else
			this.current = this.from + (int) (speed * elapsed * elapsed / 2f);
		}
		else
		{
		  // Moving downward mirrors the curve in time and measures it from to. At elapsed 0 it is
		  // evaluated at full duration, giving to plus the distance, which is from.
		  elapsed = duration - elapsed;

		  if (elapsed > halfDuration)
			this.current = this.to + (int) (speed * (-halfDuration * halfDuration + ((2f * halfDuration) * elapsed) - (elapsed * elapsed) / 2f));
		  else
			this.current = this.to + (int) (speed * elapsed * elapsed / 2f);
		}
	  }
	  break;

	case DECELERATE:
	{
	  int elapsed  = (int) this.elapsed();
	  // Distance is v·t minus a·t²/2, truncated, with its sign taken from the velocity, e.g.
	  // 0.8·1000 minus 0.0004·1000²/2 gives 600.
	  int distance = (int) (java.lang.Math.abs(this.initialVelocity) * elapsed - this.deceleration * ((float) elapsed * elapsed / 2f));

	  if (this.initialVelocity < 0)
		distance = -distance;
	  distance += this.from;

	  if (this.to > this.from)
	    this.current = Math.min(distance, this.to);
	  else
		this.current = Math.max(distance, this.to);
	  break;
	}

	default:
	  if (this.isFinished())
		this.current = this.to;
	  else {
		float duration	= this.duration;
		float elapsed	= (int) this.elapsed();
		int   distance;

		if (this.frozenTime > -1)
		{
		  elapsed -= this.startTime;
		  duration -= this.startTime;
		}

		distance = this.to - this.from;

		// The position is the elapsed fraction of the distance plus the start.
		int pos = (int) (this.from + elapsed / duration * distance);

		if (this.to < this.from)
		  this.current = Math.max(this.to, pos);
		else
		  this.current = Math.min(this.to, pos);
	  }
	}
	return (this.current);
  }
}
