/*
 * Shows a developer screen of permission rows whose taps all go to a shared
 * PermissionRowClickListener, which tells them apart by row id, 105 to 112. Some rows appear only
 * on newer Android versions. Results that come back to this activity with request codes 101 or 102
 * are reported as short toasts.
 */
package fancy.lib.main.ui.activity.developer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.ironsource.PermissionRowClickListener;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import navigation.BackClickListener;

import permissionutil.PermissionConfig;

import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

public class PermissionsDeveloperActivity extends AppBaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_developer);

        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleMode = titleBar.getConfigure();
        titleMode.setTitle("Permissions");
        titleMode.setBackClickListener(new BackClickListener(this, 2));
        titleMode.apply();

        List<ThinkItem> thinkItemList;
        thinkItemList = new ArrayList<>();

        // Every row takes the same listener, so the id passed here is the only thing that tells
        // one permission action from another.
        ThinkItem floatingWindowItem = new DebugInfoItem(this, 105, "Floating Window");
        floatingWindowItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(floatingWindowItem);

        ThinkItem allUsageAccessItem = new DebugInfoItem(this, 106, "All Usage Access");
        allUsageAccessItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(allUsageAccessItem);

        ThinkItem usageAccessItem = new DebugInfoItem(this, 107, "Usage Access");
        usageAccessItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(usageAccessItem);

        ThinkItem notificationAccessItem = new DebugInfoItem(this, 108, "Notification Access");
        notificationAccessItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(notificationAccessItem);

        // Added only on Android 11 (API 30) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ThinkItem manageAllFilesItem = new DebugInfoItem(this, 109, "Manage All Files Access");
            manageAllFilesItem.setThinkItemClickListener(itemClickListener);
            thinkItemList.add(manageAllFilesItem);
        }

        // Also limited to API 30 and above, so on older devices the list skips ids 109 and 110.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ThinkItem clearAppCacheItem = new DebugInfoItem(this, 110, "Clear App Cache");
            clearAppCacheItem.setThinkItemClickListener(itemClickListener);
            thinkItemList.add(clearAppCacheItem);
        }

        ThinkItem batteryWhitelistItem = new DebugInfoItem(this, 111, "Ignore Battery Optimization");
        batteryWhitelistItem.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(batteryWhitelistItem);

        // Added only on Android 12 (API 31) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ThinkItem exactAlarmItem = new DebugInfoItem(this, 112, "Exact Alarm");
            exactAlarmItem.setThinkItemClickListener(itemClickListener);
            thinkItemList.add(exactAlarmItem);
        }

        ThinkList itemsList = (ThinkList) findViewById(R.id.tl_main);
        ThinkItemAdapter adapter = new ThinkItemAdapter(thinkItemList);
        itemsList.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 101, the toast reports the result code: RESULT_OK shows "OK" and
        // anything else shows "Failed".
        if (requestCode == 101) {
            String resultStr = "Failed";
            if (resultCode == RESULT_OK) {
                resultStr = "OK";
            }
            Toast.makeText(this, resultStr, Toast.LENGTH_SHORT).show();

        } else if (requestCode == 102) {
            String resultStr = "Failed";
            // For request code 102, the result code is ignored. The toast shows "Success" only
            // when PermissionConfig.isExtraPermissionGranted() returns exactly 1.
            if (PermissionConfig.isExtraPermissionGranted() == 1) {
                resultStr = "Success";
            }
            Toast.makeText(this, resultStr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A field initialiser runs during construction, before onCreate, so this listener is already
     * set when the rows are built, even though it is declared at the end.
     */
    public final PermissionRowClickListener itemClickListener = new PermissionRowClickListener(this);
}
