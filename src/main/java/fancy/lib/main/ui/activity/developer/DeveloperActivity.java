/*
 * Lists the developer screens by title and starts the chosen one by class name, so no screen class
 * is referenced directly here. SCREENS and TITLES are parallel arrays: row i shows TITLES[i], has
 * id i and opens SCREENS[i]. One shared click listener turns the clicked id back into a class
 * name.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.Intent;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import navigation.BackClickListener;
import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * Developer console: one row a developer screen, opened by class name.
 */
public class DeveloperActivity extends AppBaseActivity {
    /**
     * Must keep the same length and order as TITLES, since the loop indexes TITLES by
     * SCREENS.length.
     */
    public static final String[] SCREENS = {"fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity",
            "fancy.lib.main.ui.activity.developer.PushDeveloperActivity",
            "fancy.lib.main.ui.activity.developer.NotificationReminderDeveloperActivity",
            "fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity",
            "fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity",
            "fancy.lib.applock.ui.activity.AppLockDeveloperActivity",
            "fancy.lib.similarphoto.ui.activity.SimilarPhotoDeveloperActivity",
            "fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity", "fancy.lib.ads.AdsDebugActivity"};
    public static final String[] TITLES = {"Permissions", "Push", "Notification Reminder", "Misc Info", "Dynamic Home Features",
            "App Lock", "Similar Photos", "Battery", "Ads"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure titleMode = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        titleMode.setTitle("Developer Console");
        titleMode.setBackClickListener(new BackClickListener(this, 2));
        titleMode.apply();

        List<ThinkItem> items = new ArrayList<>();
        // Row ids are array indexes, e.g. id 8 shows Ads and opens the ads debug screen.
        for (int i = 0; i < SCREENS.length; i++) {
            ThinkItem item = new DebugInfoItem(this, i, TITLES[i]);
            // The field is set by its initializer during construction, before onCreate runs, even
            // though it is declared below.
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    public final ThinkItem.ItemClickListener itemClickListener = new ThinkItem.ItemClickListener() {
        @Override
        public void onThinkItemClick(int position, int id) {
            // Uses the row id as the index. The id equals the position because rows are added in
            // array order.
            startActivity(new Intent().setClassName(DeveloperActivity.this, SCREENS[id]));
        }
    };
}
