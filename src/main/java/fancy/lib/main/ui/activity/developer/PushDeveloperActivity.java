/*
 * Shows a developer screen with a single toggle that controls whether the app is subscribed to the
 * "test" push topic. The toggle starts from the stored "subscribe_to_push_topic_test" preference,
 * defaulting to on in debug builds. Each switch both saves the new state and subscribes or
 * unsubscribes through PushManager.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import apputil.BuildConfigHelper;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import navigation.BackClickListener;

import presenter.Presenter;

import push.PushManager;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

public class PushDeveloperActivity extends AppBaseActivity<Presenter> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleMode = titleBar.getConfigure();
        titleMode.setTitle("Push");
        titleMode.setBackClickListener(new BackClickListener(this, 2));
        titleMode.apply();

        List<ThinkItem> thinkItemList = new ArrayList<>();

        // A debug build starts subscribed when nothing has been stored, and a release build starts
        // unsubscribed.
        boolean defaultSubscribeTopicTest = BuildConfigHelper.isDebug();
        SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
        // Falls back to the build-type default both when the key is absent and when the
        // preferences are missing.
        boolean subscribeTopicTest = prefs != null ? prefs.getBoolean("subscribe_to_push_topic_test", defaultSubscribeTopicTest) : defaultSubscribeTopicTest;
        // Id 100 is the id that the switch handler below acts on.
        ThinkToggleItem subscribeTopicTestItem = new ThinkToggleItem(this, 100, "Subscribe to Topic Test", subscribeTopicTest);
        subscribeTopicTestItem.setToggleButtonClickListener(toggleListener);
        thinkItemList.add(subscribeTopicTestItem);

        ThinkList itemsList = findViewById(R.id.tl_main);
        ThinkItemAdapter adapter = new ThinkItemAdapter(thinkItemList);
        itemsList.setAdapter(adapter);
    }

    public final ThinkToggleItem.ToggleButtonClickListener toggleListener = new ThinkToggleItem.ToggleButtonClickListener() {
        @Override
        public void onToggleButtonSwitched(int id, boolean isOn) {
            // Only case 100 is handled; switches from any other id do nothing.
            switch (id) {
                case 100:
                    SharedPreferences prefs = getSharedPreferences("main", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                    if (editor != null) {
                        editor.putBoolean("subscribe_to_push_topic_test", isOn);
                        editor.apply();
                    }

                    // Subscribes or unsubscribes after the preference is written, so the stored
                    // flag and the subscription are changed in the same step.
                    if (isOn) {
                        PushManager.getInstance(PushDeveloperActivity.this).subscribeTopic("test");
                    } else {
                        PushManager.getInstance(PushDeveloperActivity.this).unsubscribeTopic("test");
                    }
                    break;
            }
        }

        @Override
        public boolean onToggleButtonClicked(int id, boolean isOn) {
            // Returns true for every id and state, without any other check.
            return true;
        }
    };
}
