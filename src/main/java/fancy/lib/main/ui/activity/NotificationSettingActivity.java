/*
 * Shows a list with a single row, id 99, whose clicks go to NotificationSettingResultListener. The
 * title bar's back click goes to a DialogOrActivityClickListener built with kind 1. The list is
 * built once in onCreate and is not rebuilt.
 */
package fancy.lib.main.ui.activity;

import android.os.Bundle;

import app.applock.listener.DialogOrActivityClickListener;
import app.ui.listeners.NotificationSettingResultListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** Notification settings, opened from Settings: item 99 opens the notification toolbar settings. */
public class NotificationSettingActivity extends AppBaseActivity<Object> {
    public static int unusedIntValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared simple layout is used only for its title_bar and tl_main views.
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_notification_settings);
        configure.setBackClickListener(new DialogOrActivityClickListener(this, 1));
        configure.apply();
        List<ThinkItem> items = new ArrayList<>();
        ThinkItem toolbarItem = new ThinkItem(this, 99, getString(R.string.title_notification_toolbar));
        toolbarItem.setThinkItemClickListener(new NotificationSettingResultListener(this));
        items.add(toolbarItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }
}
