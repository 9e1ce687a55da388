/*
 * On each run while extras are not paused, adds 3000 ms to the extras counter; once it reaches
 * 10000 it resets and loads extras, which happens on every fifth run.
 */
package unnamed;

import java.util.TimerTask;

final class DelayedTimerTask extends TimerTask {
    private final TimerService owner;

    DelayedTimerTask(TimerService owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!AppState.extrasPaused) {
            if (TimerService.getExtrasElapsed(owner) >= 10000) {
                TimerService.setExtrasElapsed(owner, 0);
                owner.loadExtras();
            } else {
                TimerService.addExtrasElapsed(owner, 3000);
            }
        }
    }
}
