/*
 * Lists one row that opens PrivacyPolicyActivity with a plain intent. No "url" extra is added, so
 * that screen loads its privacy_policy_url string. The title bar's back click is handled by a
 * MultiActionClickListener built with kind 2.
 */
package fancy.lib.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.ui.handler.MultiActionClickListener;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** Privacy, opened from Settings: item 1 opens the privacy policy. */
public class PrivacyActivity extends AppBaseActivity<Object> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_developer);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_privacy);
        configure.setBackClickListener(new MultiActionClickListener(this, 2));
        configure.apply();
        List<ThinkItem> items = new ArrayList<>();
        ThinkItem policyItem = new ThinkItem(this, 1, getString(R.string.title_privacy_policy));
        policyItem.setThinkItemClickListener(new ThinkItem.ItemClickListener() {
            @Override
            public void onItemClick(int position, int itemId) {
                // Starts the policy screen on top of this one, so going back from it returns here.
                startActivity(new Intent(PrivacyActivity.this, PrivacyPolicyActivity.class));
            }
        });
        items.add(policyItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }
}
