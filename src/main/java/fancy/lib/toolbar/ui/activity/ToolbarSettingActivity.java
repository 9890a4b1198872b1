/*
 * Shows one toggle that reflects ToolbarSettings.isToolbarEnabled and, when flipped, stores the
 * new state in the "toolbar" preferences and then starts the toolbar service through
 * ToolbarManager or stops it by its service class.
 */
package fancy.lib.toolbar.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import ads.internal.SettingsClickListener;

import app.toolbar.service.ToolbarManager;
import app.toolbar.service.ToolbarSettings;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Notification toolbar settings: switches the toolbar on (its service starts) or off (it stops).
 */
public class ToolbarSettingActivity extends AppBaseActivity<Object> {
    public static int STATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_notification_toolbar);
        configure.setBackClickListener(new SettingsClickListener(this, 1));
        configure.apply();
        List<ThinkItem> items = new ArrayList<>();
        // The initial state is read once when the screen is built; the toggle is not refreshed
        // from settings afterwards.
        ThinkToggleItem toolbarItem = new ThinkToggleItem(this, 1, getString(R.string.title_notification_toolbar), ToolbarSettings.isToolbarEnabled(this));
        toolbarItem.setToggleButtonClickListener(new ThinkToggleItem.ToggleButtonClickListener() {
            @Override
            public void onToggleButtonSwitched(int id, boolean isOn) {
                setToolbarEnabled(isOn);
            }
        });
        items.add(toolbarItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    public void setToolbarEnabled(boolean enabled) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the value is visible before the service call below.
        getSharedPreferences("toolbar", MODE_PRIVATE).edit().putBoolean("notification_toolbar_enabled", enabled).apply();
        ToolbarManager toolbarManager = ToolbarManager.getInstance(this);
        if (enabled) {
            toolbarManager.startServiceWithPriority();
        } else {
            // Targets the same service class that ToolbarManager holds.
            stopService(new Intent(this, toolbarManager.serviceClass));
        }
    }
}
