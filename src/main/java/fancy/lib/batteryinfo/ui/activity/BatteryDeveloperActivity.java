/*
 * Builds a developer screen that changes battery debug settings kept in shared preferences.
 * onCreate sets up the title bar and creates the level row once. It then calls refreshDebugList,
 * which rebuilds the whole list from the "battery_info" and "battery" files, and
 * refreshBatteryInfo, which writes the stored level into that row. The level row is reused across
 * rebuilds, so its value survives them. BatteryLevelDialogFragment offers a 0 to 100 picker whose
 * OK button goes to BatteryLevelConfirmListener.
 */
package fancy.lib.batteryinfo.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import battery.listeners.BatteryLevelConfirmListener;
import battery.listeners.BatteryLevelPickerCallback;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.r0_2;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import navigation.BackClickListener;
import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Battery debugging: logging of the monitor's info (row 0), debugging on or off (row 1) and, while
 * debugging, whether the battery reads as charging (row 2) and the level it reads (row 3).
 */
public class BatteryDeveloperActivity extends AppBaseActivity<Object> {
    public static final Logger LOG = new Logger("BatteryDeveloperActivity");
    /**
     * Same Logger instance as LOG under a second name.
     */
    public static final Logger logger = LOG;
    /**
     * Created once in onCreate and reused by every refreshDebugList call, so it must be set before
     * either refresh method runs.
     */
    public DebugInfoItem levelItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle("Battery");
        configure.setBackClickListener(new BackClickListener(this, 2));
        configure.apply();
        levelItem = new DebugInfoItem(this, 3, "Battery Level");
        levelItem.setThinkItemClickListener(new BatteryLevelPickerCallback(this));
        // levelItem already exists here; refreshBatteryInfo dereferences it even when debugging is
        // off and the row is not listed.
        refreshDebugList();
        refreshBatteryInfo();
    }

    /** Lists the toggles, and the charging and level rows only while debugging is on. */
    public void refreshDebugList() {
        // A new list and adapter on each call, so every toggle re-reads its state from
        // preferences.
        List<ThinkItem> items = new ArrayList<>();
        items.add(toggle(0, "Log Monitor Info", getSharedPreferences("battery_info", MODE_PRIVATE).getBoolean("log_monitor_info", false)));
        boolean debugging = getSharedPreferences("battery", MODE_PRIVATE).getBoolean("is_debugging_battery", false);
        items.add(toggle(1, "Debug Battery", debugging));
        // With debugging off only rows 0 and 1 are listed; rows 2 and 3 appear once the flag is
        // true.
        if (debugging) {
            items.add(toggle(2, "Is Charging", getSharedPreferences("battery", MODE_PRIVATE).getBoolean("debug_battery_is_charging", false)));
            items.add(levelItem);
        }
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    private ThinkToggleItem toggle(int id, String title, boolean on) {
        ThinkToggleItem item = new ThinkToggleItem(this, id, title, on);
        item.setToggleButtonClickListener(new r0_2(this));
        return item;
    }

    /** Shows the stored debug level. */
    public void refreshBatteryInfo() {
        // Falls back to 20 when no level is stored, showing "20%".
        levelItem.setValue(getSharedPreferences("battery", MODE_PRIVATE).getInt("debug_battery_percent", 20) + "%");
    }

    /** Picks the debug level, starting at the "currentNumber" argument. */
    public static class BatteryLevelDialogFragment extends ThinkDialogFragment<BatteryDeveloperActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            NumberPicker picker = new NumberPicker(requireContext());
            picker.setMinValue(0);
            picker.setMaxValue(100);
            // Bundle.getInt yields 0 if the argument is absent, and requireArguments throws if the
            // fragment has no arguments at all.
            picker.setValue(requireArguments().getInt("currentNumber"));
            return new ThinkDialogFragment.Builder(requireContext()).setTitle("Battery Level").setView(picker)
                    .setPositiveButton(android.R.string.ok, new BatteryLevelConfirmListener(this, picker)).create();
        }
    }
}
