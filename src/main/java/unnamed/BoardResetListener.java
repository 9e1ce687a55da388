/*
 * Listens to a Board, ignores change events and, on any reset, sets the board state's pending
 * reset to -1.
 */
package unnamed;

final class BoardResetListener implements BoardListener
{
  private final Board board;

  BoardResetListener(Board owner)
  {
	this.board = owner;
  }

  public final void onChange(int changeCode)
  {
  }

  public final void onReset(int action)
  {
	Board.getState(this.board).pendingReset = -1;
  }
}
