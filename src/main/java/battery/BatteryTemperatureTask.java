/*
 * Timer task that logs the monitor's last temperature on each run.
 */
package battery;

import java.util.TimerTask;

/** Logs the battery temperature (every minute). */
public final class BatteryTemperatureTask extends TimerTask {
    public final BatteryMonitor monitor;

    public BatteryTemperatureTask(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // Dividing by 10f turns tenths into degrees: 312 becomes 31.2.
        BatteryMonitor.logger.debug("Battery temperature: " + monitor.temperature / 10f);
    }
}
