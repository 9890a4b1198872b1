/*
 * Timer task that makes the monitor re-read the sticky battery broadcast on each run.
 */
package battery;

import java.util.TimerTask;

/** Re-reads the battery state (every minute). */
public final class BatteryPollTask extends TimerTask {
    public final BatteryMonitor monitor;

    public BatteryPollTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.poll();
    }
}
