package battery;

import android.content.Context;

/** Holds the battery monitor that the start-up sets going. */
public final class BatteryMonitorHolder {
    public static volatile BatteryMonitorHolder instance;
    public final BatteryMonitor monitor;

    public BatteryMonitorHolder(Context context) {
        monitor = BatteryMonitor.getInstance(context);
    }
}
