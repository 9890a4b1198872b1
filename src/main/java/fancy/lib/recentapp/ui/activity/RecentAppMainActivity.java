/*
 * Binds the presenter's LiveData to three views: a list of launch counts, a list of usage times,
 * and a total usage text. Each observer rebuilds its view from the latest value, and a null value
 * clears it. The two duration labels open the same sheet with a different usage argument. onResume
 * checks usage access and, when it is granted, asks the presenter to load both lists with the
 * durations it already holds.
 */
package fancy.lib.recentapp.ui.activity;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.activityactions.RecentAppDurationSheet;
import app.ui.click.SkipOrDismissClickListener;
import app.ui.handler.MultiActionClickListener;
import app.ui.nav.NavHost;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.recentapp.ui.presenter.RecentAppMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

import permissionutil.PermissionConfig;

import usagedata.RecentAppContext;

import usagemodel.AppUsageItem;
import usagemodel.DailyUsageItem;
import usagemodel.RecentAppItem;

/**
 * Recent apps: how often each app was launched and how long each was used, over the durations the
 * presenter holds (today at first). A tap on a duration opens the duration sheet; while usage access
 * is not granted, the grant button opens its system screen.
 */
@BindPresenter(RecentAppMainPresenter.class)
public class RecentAppMainActivity extends AppBaseActivity<RecentAppMainPresenter> implements NavHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_app_main);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_recent_apps);
        configure.setBackClickListener(new MultiActionClickListener(this, 3));
        configure.apply();
        // This is the same presenter instance whose LiveData is observed below and that onResume
        // asks to reload.
        RecentAppMainPresenter presenter = presenterDelegate.getPresenter();
        TextView launchDuration = findViewById(R.id.tv_launch_duration);
        TextView usageDuration = findViewById(R.id.tv_usage_duration);
        TextView totalUsage = findViewById(R.id.tv_total_usage);
        // The sheet gets 1 for the launch-count duration and 2 for the usage-time duration,
        // matching showDurationSheet.
        launchDuration.setOnClickListener(v -> showDurationSheet(1));
        usageDuration.setOnClickListener(v -> showDurationSheet(2));
        findViewById(R.id.btn_grant).setOnClickListener(new SkipOrDismissClickListener(this, 1));
        // Plain one-line text adapters. Each observer clears its adapter and refills it with
        // formatted strings.
        ArrayAdapter<String> launches = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ArrayAdapter<String> usages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_recent_apps)).setAdapter(launches);
        ((ListView) findViewById(R.id.lv_app_usage)).setAdapter(usages);
        // Observed with this activity as the lifecycle owner, so updates arrive only while the
        // activity is started. The starting value 2 of each duration is delivered when observation
        // begins.
        presenter.launchDuration.observe(this, d -> launchDuration.setText(RecentAppContext.getDurationText(d, this)));
        presenter.usageDuration.observe(this, d -> usageDuration.setText(RecentAppContext.getDurationText(d, this)));
        presenter.recentAppsData.observe(this, items -> {
            launches.clear();
            if (items != null) {
                for (RecentAppItem item : items) {
                    // The string resource formats the app name together with its launch count.
                    launches.add(getString(R.string.text_recent_app_launches, item.appName, item.launchCount));
                }
            }
        });
        presenter.appUsageData.observe(this, items -> {
            usages.clear();
            if (items != null) {
                for (AppUsageItem item : items) {
                    // usageTime is treated as milliseconds and turned into seconds for
                    // formatElapsedTime; 3723000 ms is shown as 1:02:03.
                    usages.add(item.appName + "  " + DateUtils.formatElapsedTime(item.usageTime / 1000));
                }
            }
        });
        presenter.dailyUsageData.observe(this, items -> {
            long total = 0;
            // A null list is summed as empty, so the total shows zero time instead of failing.
            for (DailyUsageItem item : items == null ? new ArrayList<DailyUsageItem>() : items) {
                total += item.duration;
            }
            // The summed durations are also treated as milliseconds before formatting.
            totalUsage.setText(DateUtils.formatElapsedTime(total / 1000));
        });
    }

    /** The lists load again on each return, so they fill once usage access has been granted. */
    @Override
    public void onResume() {
        super.onResume();
        // Only a result of exactly 1 counts as granted. Any other value keeps the grant button
        // visible and skips the reload.
        boolean granted = PermissionConfig.isUsageAccessGranted(this) == 1;
        findViewById(R.id.btn_grant).setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            presenterDelegate.getPresenter().resetNavigation();
        }
    }

    /** usage 1: the launch counts' duration; 2: the usage times'. */
    private void showDurationSheet(int usage) {
        RecentAppDurationSheet sheet = new RecentAppDurationSheet();
        Bundle args = new Bundle();
        // The sheet reads the usage under this key to know which duration it is changing.
        args.putInt("sddf:duration_usage", usage);
        sheet.setArguments(args);
        sheet.showSafely(this, "DurationDialogFragment");
    }
}
