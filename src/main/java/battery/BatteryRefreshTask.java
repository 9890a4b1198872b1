package battery;

import java.util.TimerTask;

/** Posts a change of the battery percentage (every second). */
public final class BatteryRefreshTask extends TimerTask {
    public final BatteryMonitor monitor;

    public BatteryRefreshTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.postPercentIfChanged();
    }
}
