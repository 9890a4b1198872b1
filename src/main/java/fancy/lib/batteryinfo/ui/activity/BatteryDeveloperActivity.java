package fancy.lib.batteryinfo.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import battery.listeners.BatteryLevelConfirmListener;
import battery.listeners.BatteryLevelPickerCallback;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import navigation.BackClickListener;
import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** Battery debugging: the level the battery screen shows while debugging (row 3). */
public class BatteryDeveloperActivity extends AppBaseActivity<Object> {
    public static final Logger LOG = new Logger("BatteryDeveloperActivity");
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
        List<ThinkItem> items = new ArrayList<>();
        items.add(levelItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
        refreshBatteryInfo();
    }

    /** Shows the stored debug level. */
    public void refreshBatteryInfo() {
        levelItem.setValue(getSharedPreferences("battery", 0).getInt("debug_battery_percent", 20) + "%");
    }

    /** Picks the debug level, starting at the "currentNumber" argument. */
    public static class BatteryLevelDialogFragment extends ThinkDialogFragment<BatteryDeveloperActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            NumberPicker picker = new NumberPicker(requireContext());
            picker.setMinValue(0);
            picker.setMaxValue(100);
            picker.setValue(requireArguments().getInt("currentNumber"));
            return new ThinkDialogFragment.Builder(requireContext()).setTitle("Battery Level").setView(picker)
                    .setPositiveButton(android.R.string.ok, new BatteryLevelConfirmListener(this, picker)).create();
        }
    }
}
