/*
 * Shows battery level, temperature and charging state, refreshed on every resume. onCreate wires
 * the title bar, the warning views and the recent-apps button once. onResume pulls the current
 * sticky battery intent and feeds it to the shared BatteryMonitor. It then reads percent,
 * temperature and charging back from the monitor to fill the text views and decide on the
 * low-battery warning.
 */
package fancy.lib.batteryinfo.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import battery.BatteryMonitor;
import battery.listeners.RecentAppsClickListener;
import battery.listeners.ShowTextRunnable;
import battery.listeners.TitleBarClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.batteryinfo.ui.view.BatteryMessageView;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.Locale;

/**
 * Battery level, temperature and charging state from the sticky BATTERY_CHANGED broadcast, with a
 * warning while the battery is low and not charging.
 */
public class BatteryInfoMainActivity extends AppBaseActivity<Object> {
    public static int REQUEST_CODE;
    public View messageContainer;
    public BatteryMessageView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_info_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_battery_info);
        configure.setBackClickListener(new TitleBarClickListener(this, 0));
        configure.apply();
        messageContainer = findViewById(R.id.ll_message);
        messageView = findViewById(R.id.tv_message);
        findViewById(R.id.btn_recent_apps).setOnClickListener(new RecentAppsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        BatteryMonitor monitor = BatteryMonitor.getInstance(this);
        // With a null receiver nothing is registered; the call just returns the last sticky
        // BATTERY_CHANGED intent, or null if there is none.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // On null the monitor keeps whatever it last held.
        if (intent != null) {
            monitor.updateBatteryInfo(intent);
        }
        int percent = monitor.getPercent();
        boolean charging = monitor.isCharging();
        ((TextView) findViewById(R.id.tv_battery_percent)).setText(percent < 0 ? "--" : percent + "%");
        // In the unit chosen in Settings (TemperatureUnitListener: 1 Celsius, 2 Fahrenheit).
        float celsius = monitor.temperature / 10f;
        // Temperature is in tenths of a degree: 305 gives 30.5 °C, or 30.5 × 9 / 5 + 32 = 86.9 °F
        // when the stored unit is 2; any other value shows Celsius.
        boolean fahrenheit = getSharedPreferences("main", MODE_PRIVATE).getInt("temperature_unit", 1) == 2;
        ((TextView) findViewById(R.id.tv_temperature)).setText(String.format(Locale.getDefault(), fahrenheit ? "%.1f \u00b0F" : "%.1f \u00b0C", fahrenheit ? celsius * 9 / 5 + 32 : celsius));
        ((TextView) findViewById(R.id.tv_charging)).setText(charging ? R.string.text_battery_charging : R.string.text_battery_not_charging);
        // A negative percent means unknown, shown as "--" and never warned about; otherwise 20%
        // while not charging warns and 21% does not.
        if (!charging && percent >= 0 && percent <= 20) {
            messageContainer.post(new ShowTextRunnable(this, getString(R.string.desc_remind_battery)));
        } else {
            // Hides a warning left from an earlier resume once the battery charges or rises above
            // 20%.
            messageContainer.setVisibility(View.GONE);
        }
    }
}
