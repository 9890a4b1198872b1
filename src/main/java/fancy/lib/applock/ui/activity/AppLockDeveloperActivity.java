/*
 * Shows a debug screen for the app lock, with a title bar and a list that holds one item. The item
 * is a DebugInfoItem labeled "Reset" with id 1, and its clicks go to the
 * DeveloperItemClickListener created with this activity.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.AppLockDeveloperCloseListener;

import developer.DeveloperItemClickListener;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

public class AppLockDeveloperActivity extends AppLockSecureBaseActivity {
    public static final int NONE = 0;

    /**
     * Created once per activity instance and attached to the list item in onCreate.
     */
    public final DeveloperItemClickListener clickListener = new DeveloperItemClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applock_developer);

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(new AppLockDeveloperCloseListener(this));
        configure.apply();

        // The item gets its click listener before the adapter is built, so the list shows exactly
        // this one clickable entry.
        ArrayList<ThinkItem> thinkItems = new ArrayList<>();
        ThinkItem thinkItem = new DebugInfoItem(this, 1, "Reset");
        thinkItem.setThinkItemClickListener(clickListener);
        thinkItems.add(thinkItem);
        ThinkList thinkList = findViewById(R.id.tl_main);
        ThinkItemAdapter adapter = new ThinkItemAdapter(thinkItems);
        thinkList.setAdapter(adapter);
    }
}
