/*
 * Shows one row with the current replace time interval for the home page's features and opens a
 * choice dialog when that row is clicked. refreshItems reads the interval and its enabled flag
 * from the "main" preferences and rebuilds the adapter, so it is the call to make after those
 * stored values change. HomeFeatureDebugDialogFragment lists the INTERVALS labels and passes
 * clicks to a ScanDialogClickListener built with kind 1.
 */
package fancy.lib.main.ui.activity.developer;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.antivirus.listener.ScanDialogClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import debuginfo.MiscInfoBackListener;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import presenter.Presenter;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Developer screen of the home page's dynamic features: how often the shown feature is replaced
 * (prefs "main": home_feature_debug_replace_time_interval and its _enabled flag).
 */
public class DynamicHomeFeaturesDeveloperActivity extends AppBaseActivity<Presenter> {
    /**
     * The dialog lists these labels in this order, so a list position indexes this array.
     */
    public static final String[] INTERVALS = {"1 Minute", "5 Minutes", "1 Hour", "1 Day"};

    public final ThinkItem.ItemClickListener itemClickListener = new ThinkItem.ItemClickListener() {
        @Override
        public void onThinkItemClick(int position, int id) {
            // A new fragment is created on each click, and showSafely is given the tag the dialog
            // is shown under.
            new HomeFeatureDebugDialogFragment().showSafely(DynamicHomeFeaturesDeveloperActivity.this, "HomeFeatureDebugDialogFragment");
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misc_info_debug);
        TitleBar.Configure titleMode = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        titleMode.setTitle("Dynamic Home Features");
        titleMode.setBackClickListener(new MiscInfoBackListener(this));
        titleMode.apply();
        refreshItems();
    }

    /** Shows the replace interval as stored, or "Default" while the debug interval is off. */
    public void refreshItems() {
        // Both keys are read together, and the stored interval is shown only while the enabled
        // flag is true.
        SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
        DebugInfoItem intervalItem = new DebugInfoItem(this, 1, "Replace Time Interval");
        if (prefs.getBoolean("home_feature_debug_replace_time_interval_enabled", false)) {
            // Stored in milliseconds and cut to whole seconds by long division, e.g. 300000 shows
            // as "300 s" and 1500 as "1 s".
            intervalItem.setValue(prefs.getLong("home_feature_debug_replace_time_interval", 0) / 1000 + " s");
        } else {
            intervalItem.setValue("Default");
        }
        intervalItem.setThinkItemClickListener(itemClickListener);
        List<ThinkItem> items = new ArrayList<>();
        items.add(intervalItem);
        ((ThinkList) findViewById(R.id.tlv_infos)).setAdapter(new ThinkItemAdapter(items));
    }

    /** The four intervals; ScanDialogClickListener (kind 1) stores the chosen one. */
    public static class HomeFeatureDebugDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<DynamicHomeFeaturesDeveloperActivity>
            {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            List<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            // One list item per label, in array order.
            for (String interval : INTERVALS) {
                items.add(new ThinkDialogFragment.ListItem(interval));
            }
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Replace Time Interval";
            builder.listItems = items;
            builder.onListItemClickListener = new ScanDialogClickListener(this, 1);
            return builder.create();
        }
    }
}
