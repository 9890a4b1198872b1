/*
 * Lists the ignore-list keys held by AntivirusController, sorted, one row each with a remove
 * button. A removal clears that key in the controller, and showIgnoreList then rebuilds the whole
 * list from scratch. The rows therefore always match the controller's current set.
 */
package fancy.lib.antivirus.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.antivirus.listener.IgnoreListCloseListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Collections;

import virusscan.AntivirusController;

/**
 * The threats the user chose to ignore; each can be taken back into the scan.
 */
public class AntivirusIgnoreListMainActivity extends AppBaseActivity<Object> {
    public LinearLayout listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_ignore_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.text_ignore_list);
        configure.setBackClickListener(new IgnoreListCloseListener(this));
        configure.apply();
        listView = findViewById(R.id.ll_content);
        showIgnoreList();
    }

    public void showIgnoreList() {
        AntivirusController controller = AntivirusController.getInstance(this);
        // The keys are copied into a new list before sorting, so the controller's own collection
        // is not reordered; Collections.sort uses natural string order.
        ArrayList<String> keys = new ArrayList<>(controller.getIgnoreList());
        Collections.sort(keys);
        listView.removeAllViews();
        findViewById(R.id.v_empty_view).setVisibility(keys.isEmpty() ? View.VISIBLE : View.GONE);
        for (String key : keys) {
            // Each row is inflated against the container but not attached, so it gets the
            // container's layout parameters and is added only once, by addView below.
            View row = getLayoutInflater().inflate(R.layout.list_item_threat, listView, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(key);
            Button button = row.findViewById(R.id.btn_action);
            button.setText(R.string.remove);
            button.setOnClickListener(v -> {
                controller.setIgnored(key, false);
                // Rebuilding after each removal also brings back the empty view when the last key
                // goes.
                showIgnoreList();
            });
            listView.addView(row);
        }
    }
}
