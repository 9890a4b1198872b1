package battery;

import java.util.TimerTask;

/** Posts a change of the charging state (every minute). */
public final class BatteryStatusTask extends TimerTask {
    public final BatteryMonitor monitor;

    public BatteryStatusTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.postChargingIfChanged();
    }
}
