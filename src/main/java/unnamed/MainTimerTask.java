/*
 * Timer task that, on each run, updates every registered Task with 3000 ms and then advances a
 * series of elapsed-time counters held by TimerService, each by 3000 ms. A counter is compared
 * with its limit before it grows, and when the limit is reached it resets and fires its action
 * instead of growing. Pause flags in AppState and TimerService freeze a counter where it stands.
 * Exceptions from tasks, the periodic reload and the idle release are swallowed, so the rest of
 * the run still happens.
 */
package unnamed;

import java.util.Enumeration;
import java.util.TimerTask;

final class MainTimerTask extends TimerTask {
    private final TimerService owner;

    MainTimerTask(TimerService owner) {
        this.owner = owner;
    }

    public final void run() {
        /* Cập nhật tất cả task; mỗi lần chạy cộng 3000ms vào các bộ đếm. */
        Enumeration e = TimerService.getTasks(owner).keys();
        while (e.hasMoreElements()) {
            Task t = (Task) e.nextElement();
            if (t != null) {
                try {
                    // A task that throws is skipped, so the remaining tasks and counters still
                    // run.
                    t.update(3000);
                    
                } catch (Exception ex) { }
            }
        }
        
        if (!AppState.statusPaused) {
            if (TimerService.getStatusElapsed(owner) >= TimerService.getStatusInterval(owner)) {
                TimerService.setStatusElapsed(owner, 0);
                String msg = "";
                if (!msg.equals("")) {
                    owner.sendStatus(msg);
                }
            } else {
                TimerService.addStatusElapsed(owner, 3000);
            }
        }

        if (!TimerService.isListPaused(owner) && !AppState.listDisabled) {
            if (TimerService.getListElapsed(owner) >= TimerService.getListInterval(owner)) {
                TimerService.setListElapsed(owner, 0);
                owner.refreshList();
            } else {
                TimerService.addListElapsed(owner, 3000);
            }
        }

        if (!AppState.pingPaused) {
            // Starting from zero, the ping counter reads 45000 on the sixteenth run, so a ping
            // goes out every 16 runs, or 48000 ms of counted time.
            if (TimerService.getPingElapsed(owner) >= 45000) {
                TimerService.setPingElapsed(owner, 0);
                owner.sendPing();
            } else {
                TimerService.addPingElapsed(owner, 3000);
            }
        }

        // The keep-alive counter only moves while the session is connected, so time spent
        // disconnected does not count toward the interval.
        if (!AppState.keepAlivePaused && SessionManager.getInstance().isConnected()) {
            if (TimerService.getKeepAliveElapsed(owner) >= TimerService.getKeepAliveInterval(owner)) {
                TimerService.setKeepAliveElapsed(owner, 0);
                TimerService.sendKeepAlive(SessionManager.getInstance().getSession());
            } else {
                TimerService.addKeepAliveElapsed(owner, 3000);
            }
        }

        if (!AppState.contactsPaused) {
            // With a limit of 11000, the counter fires once it reads 12000, which is every fifth
            // run.
            if (TimerService.getContactsElapsed(owner) >= 11000) {
                TimerService.setContactsElapsed(owner, 0);
                owner.refreshContacts();
            } else {
                TimerService.addContactsElapsed(owner, 3000);
            }
        }

        if (!AppState.servicePaused) {
            if (TimerService.getServiceElapsed(owner) >= AppState.serviceInterval) {
                TimerService.setServiceElapsed(owner, 0);
                SessionManager.getInstance().refreshServices();
            } else {
                TimerService.addServiceElapsed(owner, 3000);
            }
        }

        if (!AppState.reconnectPaused) {
            if (TimerService.getReconnectElapsed(owner) >= AppState.reconnectInterval) {
                TimerService.setReconnectElapsed(owner, 0);
                SessionManager.getInstance().reconnect(false);
            } else {
                TimerService.addReconnectElapsed(owner, 3000);
            }
        }

        int refreshInterval = 180000;
        // This reload has no pause flag and runs whenever 180000 ms have been counted.
        if (TimerService.getRefreshElapsed(owner) >= refreshInterval) {
            TimerService.setRefreshElapsed(owner, 0);
            try {
                AccountRegistry.getInstance().reload(AppState.accountId);
                AppState.refresh();
                ResourceLoader.getInstance();
                ResourceLoader.purge();
            } catch (Exception ex) { }
        } else {
            TimerService.addRefreshElapsed(owner, 3000);
        }

        if (!TimerService.isIdleReleased(owner)) {
            int idleTimeout = 90 * 1000;
            // Because the test is strictly greater, idle release fires at 93000, on the
            // thirty-second run, and the counter stops moving once TimerService reports idle as
            // released.
            if (TimerService.getIdleElapsed(owner) > idleTimeout) {
                TimerService.setIdleElapsed(owner, 0);
                try {
                    TimerService.releaseIdle(owner);
                } catch (Exception ex) { }
            } else {
                TimerService.addIdleElapsed(owner, 3000);
            }
        }

        if (AppState.awaitingResponse) {
            // With a strict > 5000 test, the response check fires at 6000, every third run, and
            // only while a response is awaited.
            if (TimerService.getResponseElapsed(owner) > 5000) {
                TimerService.setResponseElapsed(owner, 0);
                SessionManager.getInstance().checkResponse();
            } else {
                TimerService.addResponseElapsed(owner, 3000);
            }
        }

        if (TimerService.isWaiting(owner)) {
            if (TimerService.getWaitElapsed(owner) > TimerService.getWaitTimeout(owner)) {
                // On timeout the waiting flag is cleared both here and in SessionManager before
                // the wait is cancelled, so later runs skip this branch.
                TimerService.setWaiting(owner, false);
                SessionManager.getInstance().setWaiting(false);
                SessionManager.getInstance().cancelWait();
            } else {
                TimerService.addWaitElapsed(owner, 3000);
            }
        }
        
        if (!AppState.messagePaused) {
            if (TimerService.getMessageElapsed(owner) > AppState.messageInterval) {

                TimerService.setMessageElapsed(owner, 0);
                // After the first poll the interval is set to 60000, so any other configured
                // interval applies only to the first poll.
                AppState.messageInterval = 60000;

                MessageCenter.getInstance().poll();
            } else {
                TimerService.addMessageElapsed(owner, 3000);
            }
        }
        
        if (SyncState.retryPending) {
            if (SyncState.retryElapsed > 10000) {
                SessionManager.getInstance().syncMessages();
            } else {
                SyncState.retryElapsed += 3000;
            }
        }

        if (SyncState.syncEnabled) {
            if (TimerService.getSyncElapsed(owner) >= TimerService.getSyncInterval(owner)) {
                TimerService.setSyncElapsed(owner, 0);
                SessionManager.getInstance().syncMessages();
            } else {
                TimerService.addSyncElapsed(owner, 3000);
            }
        } else {
            // While sync is off the counter is held at zero, so turning sync on waits a full
            // interval before the first sync.
            TimerService.setSyncElapsed(owner, 0);
        }
    }
}
