/*
 * Collects five label and value rows from the device build, the display metrics, the activity
 * manager and ThemeHelper, and shows them in a vertical RecyclerView through InitEngineAdapter.
 * onCreate builds the adapter, fills its items from rows() and only then attaches it, so the list
 * is complete on first layout. The values are read once, and nothing refreshes them while the
 * screen stays open.
 */
package fancy.lib.main.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.InitEngineAdapter;

import app.notification.model.NotificationAction;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import text.StringConcat;

import theme.ThemeHelper;

/**
 * Device info (the Tools tab's device_status): the device, OS, screen density, memory and storage
 * rows that the first-run screen lists, in its row list.
 */
public class DeviceInfoActivity extends AppBaseActivity<Object> {
    public InitEngineAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ((TitleBar) findViewById(R.id.title_bar)).getConfigure().setTitle(R.string.title_device_info).setBackClickListener(v -> finish()).apply();
        RecyclerView recyclerView = findViewById(R.id.rv_device_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InitEngineAdapter(this);
        // Set before setAdapter so the first bind already sees the rows.
        adapter.items = rows();
        recyclerView.setAdapter(adapter);
    }

    public List<NotificationAction> rows() {
        List<NotificationAction> rows = new ArrayList<>();
        // Brand and model are joined by one space. The order of the adds here is the order of the
        // rows on screen.
        rows.add(new NotificationAction(getString(R.string.device), Build.BRAND + " " + Build.MODEL));
        rows.add(new NotificationAction(getString(R.string.text_system_os_version_label), "Android " + Build.VERSION.RELEASE));
        rows.add(new NotificationAction(getString(R.string.text_screen_density), getResources().getDisplayMetrics().densityDpi + " DPI"));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Total RAM in bytes, turned into a short size string by Formatter.
        rows.add(new NotificationAction(getString(R.string.text_title_memory), Formatter.formatShortFileSize(this, memoryInfo.totalMem)));
        rows.add(new NotificationAction(getString(R.string.text_title_storage_used), StringConcat.concat(ThemeHelper.getUsedPercent(), "%")));
        return rows;
    }
}
