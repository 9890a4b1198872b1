/*
 * Keeps the latest battery percentage, charging state and temperature in one process-wide monitor.
 * The fields are filled from BATTERY_CHANGED intents, either delivered to BatteryChangedReceiver
 * or fetched by poll. The post methods compare current values with the last values posted and put
 * an event on the bus only when they differ. Reads come from timer threads and the receiver, so
 * the fields they share are volatile.
 */
package battery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Timer;

import core.BatteryChargingEvent;
import core.BatteryPercentEvent;
import logging.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * The battery state from the BATTERY_CHANGED broadcast: percentage, charging and temperature.
 * Changes of percentage and charging are posted on the event bus.
 */
public final class BatteryMonitor {
    public static final Logger logger = new Logger("BatteryMonitor");
    @SuppressLint("StaticFieldLeak")
    private static volatile BatteryMonitor instance;
    public final Context context;
    public Timer pollTimer;
    public Timer refreshTimer;
    /**
     * -1 means no reading yet; postPercentIfChanged never posts it.
     */
    public volatile int percent = -1;
    public volatile boolean charging;
    /** Battery temperature in tenths of a degree Celsius. */
    public volatile int temperature;
    /**
     * Written only by the post methods; they are not synchronized, so concurrent callers could
     * post twice.
     */
    int postedPercent = -1;
    boolean postedCharging;

    private BatteryMonitor(Context context) {
        // It keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isCharging() {
        return charging;
    }

    public void updateBatteryInfo(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A missing level or a zero scale keeps the previous percentage. Level 45 on scale 50
        // gives 45 * 100 / 50 = 90, and integer division rounds down.
        if (level >= 0 && scale > 0) {
            percent = level * 100 / scale;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging as well as a charging one.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // The previous temperature is the default, so an intent without it keeps the last value.
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    /** Re-reads the last BATTERY_CHANGED broadcast. */
    void poll() {
        // Registering with a null receiver only returns the last sticky BATTERY_CHANGED intent and
        // registers nothing; it can be null before any broadcast.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            updateBatteryInfo(intent);
        }
    }

    /** Posts the percentage if it changed since the last post. */
    void postPercentIfChanged() {
        if (percent >= 0 && percent != postedPercent) {
            postedPercent = percent;
            EventBus.getDefault().post(new BatteryPercentEvent(percent));
        }
    }

    /** Posts the charging state if it changed since the last post. */
    void postChargingIfChanged() {
        // postedCharging starts false, so the first event is posted only once charging is seen.
        if (charging != postedCharging) {
            postedCharging = charging;
            EventBus.getDefault().post(new BatteryChargingEvent(charging));
        }
    }

    public final class BatteryChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The receiver posts charging changes at once, but not percentage changes.
                updateBatteryInfo(intent);
                postChargingIfChanged();
            }
        }
    }
}
