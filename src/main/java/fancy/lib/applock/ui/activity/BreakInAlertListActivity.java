/*
 * Lists stored break-in reports, lets the user check and delete them, and switches break-in alerts
 * on or off. Reports load from BreakInAlertManager into the adapter through loadReports. It runs
 * at creation, after each delete, and whenever the local broadcast "BreakInAlertsAdded" arrives.
 * The enabled flag lives in the "app_lock" preferences, and refreshTitleBar reads it to choose the
 * title buttons and header. It runs again on resume, so a change made in the permission guide
 * shows on return. The adapter's selection reaches onSelectionChanged, which keeps the delete
 * button and the select-all box in step.
 */
package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.BreakInAlertListCheckStateListener;
import app.applock.listener.BreakInAlertListCloseListener;
import app.applock.listener.BreakInAlertListDisableListener;
import app.applock.listener.BreakInAlertListEnableListener;
import app.applock.listener.BreakInAlertSettingOpenListener;

import applock.BreakInAlertManager;

import applockadapter.BreakInAlertAdapter;
import applockdata.BreakInAlertCursorHolder;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.common.ui.view.ImageCheckBox;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The break-in reports: photos taken after wrong passwords. Alerts are switched on here (which
 * needs the camera permission) and off; checked reports can be deleted.
 */
public class BreakInAlertListActivity extends AppLockSecureBaseActivity {
    /**
     * Holds the current report cursor and the checked reports, keyed by a Long report id with a
     * String value, as deleteSelected passes both to deleteReport.
     */
    public BreakInAlertAdapter adapter;
    public ImageCheckBox selectAllCheckBox;
    public TitleBar titleBar;
    public View enabledHeader;
    public View bottomBar;
    public View emptyView;
    public Button deleteButton;

    /**
     * Reloads the list when new reports are announced; it is registered in onCreate and
     * unregistered in onDestroy, so it only fires while this screen exists.
     */
    public final BroadcastReceiver reportsAddedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadReports();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_break_in_alert_list);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        enabledHeader = findViewById(R.id.v_enabled_header);
        bottomBar = findViewById(R.id.v_bottom_bar);
        emptyView = findViewById(R.id.tv_empty);
        findViewById(R.id.btn_disable).setOnClickListener(new BreakInAlertListDisableListener(this));
        selectAllCheckBox = (ImageCheckBox) findViewById(R.id.cb_select_all);
        selectAllCheckBox.setOnClickListener(new BreakInAlertListCheckStateListener(this));
        deleteButton = (Button) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(v -> deleteSelected());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_alerts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BreakInAlertAdapter();
        // The callback is wired before the adapter gets data, so every selection change updates
        // the delete button and the select-all box.
        adapter.selectionCallback = this::onSelectionChanged;
        recyclerView.setAdapter(adapter);
        LocalBroadcastManager.getInstance(this).registerReceiver(reportsAddedReceiver, new IntentFilter("BreakInAlertsAdded"));
        refreshTitleBar();
        // refreshTitleBar needs titleBar and enabledHeader, and loadReports needs the adapter and
        // views, so both run only after every field above is set.
        loadReports();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reportsAddedReceiver);
        // Detaches the cursor holder from the adapter as the screen goes away.
        adapter.setCursorHolder(null);
        super.onDestroy();
    }

    /**
     * Reads the flag from the "app_lock" preferences, false when never stored; the permission
     * guide writes the same key.
     */
    public static boolean isBreakInAlertEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("app_lock", MODE_PRIVATE);
        return preferences.getBoolean("break_in_alert_enabled", false);
    }

    /** Turning alerts on first asks for the camera permission. */
    public void setBreakInAlertEnabled(boolean enabled) {
        // Without the camera grant, enabling is handed to the guide screen and nothing is saved
        // here; the guide stores the flag itself once granted. Disabling never needs the
        // permission.
        if (enabled && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, BreakInAlertPermissionGuideActivity.class));
            return;
        }
        getSharedPreferences("app_lock", MODE_PRIVATE).edit().putBoolean("break_in_alert_enabled", enabled).apply();
        // Sends the same code 11 the permission guide sends after it enables alerts.
        ConfigChangeController.notifyConfigChanged(11, this);
        refreshTitleBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitleBar();
    }

    public void refreshTitleBar() {
        boolean enabled = isBreakInAlertEnabled(this);
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        // The Enable button appears only while alerts are off and Settings is always added, so the
        // bar has one or two buttons.
        if (!enabled) {
            buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_title_button_enable),
                    new TitleBar.TextRes(R.string.enable), new BreakInAlertListEnableListener(this)));
        }
        buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_setting),
                new TitleBar.TextRes(R.string.settings), new BreakInAlertSettingOpenListener(this)));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_break_in_alerts);
        configure.setBackClickListener(new BreakInAlertListCloseListener(this));
        configure.setButtons(buttons);
        configure.apply();
        enabledHeader.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void loadReports() {
        adapter.setCursorHolder(new BreakInAlertCursorHolder(BreakInAlertManager.getInstance(this).queryReports()));
        // The count is taken after the new cursor is set, so an empty result shows the empty text
        // and hides the bottom bar.
        boolean empty = adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        bottomBar.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Reapplies the selection state to the new list; for example, after every report is
        // deleted the selection is empty, so delete is disabled and the box shows state 2.
        onSelectionChanged(adapter.selectedItems);
    }

    public void onSelectionChanged(HashMap selectedItems) {
        // With 3 reports and all 3 checked the box gets state 1; with none checked it gets 2 even
        // when the list is empty, since an empty selection never counts as all checked.
        deleteButton.setEnabled(!selectedItems.isEmpty());
        // 1: all checked, 2: not all checked.
        selectAllCheckBox.setCheckState(!selectedItems.isEmpty() && selectedItems.size() == adapter.getItemCount() ? 1 : 2);
    }

    public void deleteSelected() {
        BreakInAlertManager manager = BreakInAlertManager.getInstance(this);
        // Iterates a copy, so changes to the adapter's selection while reports are deleted cannot
        // disturb the loop.
        for (Map.Entry<Long, String> entry : new HashMap<>(adapter.selectedItems).entrySet()) {
            manager.deleteReport(entry.getKey(), entry.getValue());
        }
        // Reloading refreshes the list, the empty view and the selection controls in one pass.
        loadReports();
    }
}
