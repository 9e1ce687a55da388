/*
 * Runnable that calls refresh on the given game screen, so a refresh can be passed to anything
 * that accepts a Runnable.
 */
package unnamed;

final class RefreshTask implements Runnable {
    private final GameScreen game;

    RefreshTask(GameScreen game) {
        this.game = game;
    }

    public final void run() {
        game.refresh();
    }
}
