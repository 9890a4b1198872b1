/*
 * Shows a developer screen with a single toggle, "Always Remind", that reads and writes the
 * "always_notify_remind" boolean in the "main" preferences. Its state is read once in onCreate,
 * and each switch is written back through toggleListener.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import navigation.BackClickListener;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

public class NotificationReminderDeveloperActivity extends AppBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleMode = titleBar.getConfigure();
        titleMode.setTitle("Notification Reminder");
        titleMode.setBackClickListener(new BackClickListener(this, 2));
        titleMode.apply();

        List<ThinkItem> thinkItemList = new ArrayList<>();

        SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
        // Defaults to off when the key has never been written or the preferences are missing.
        boolean always = prefs != null && prefs.getBoolean("always_notify_remind", false);
        // Id 1 is the id that toggleListener checks before saving.
        ThinkToggleItem alwaysRemind = new ThinkToggleItem(this, 1, "Always Remind", always);
        alwaysRemind.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(alwaysRemind);

        ThinkList itemsList = findViewById(R.id.tl_main);
        ThinkItemAdapter adapter = new ThinkItemAdapter(thinkItemList);
        itemsList.setAdapter(adapter);
    }

    /**
     * Declared after onCreate but initialised during construction, so it is already set when
     * onCreate attaches it.
     */
    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public void onToggleButtonSwitched(int id, boolean isOn) {
            // Only id 1 is saved; switches from any other id are ignored.
            if (id == 1) {
                SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putBoolean("always_notify_remind", isOn);
                    editor.apply();
                }
            }
        }

        @Override
        public boolean onToggleButtonClicked(int id, boolean isOn) {
            // Returns true for every id and state, without any other check.
            return true;
        }
    };
}
