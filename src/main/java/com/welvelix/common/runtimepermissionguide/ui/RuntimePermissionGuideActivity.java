package com.welvelix.common.runtimepermissionguide.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import fancyclean.security.battery.phonemaster.R;
import logging.Logger;

/**
 * Shown when runtime permissions were refused for good: names the permission groups (extra "permission_groups")
 * and opens the app's settings page, where the user can grant them.
 */
public class RuntimePermissionGuideActivity extends ThemedBaseActivity<Object> {
    public static final Logger logger = new Logger("RuntimePermissionGuideActivity");
    public static final String EXTRA_PERMISSION_GROUPS = "permission_groups";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> groups = new ArrayList<>();
        Object extra = getIntent().getSerializableExtra(EXTRA_PERMISSION_GROUPS);
        if (extra instanceof List) {
            for (Object group : (List<?>) extra) {
                groups.add(String.valueOf(group));
            }
        }
        String message = getString(R.string.th_msg_grant_permissions_in_settings, android.text.TextUtils.join(", ", groups));
        new AlertDialog.Builder(this)
                .setTitle(R.string.th_title_permission_required)
                .setMessage(message)
                .setPositiveButton(R.string.th_open_settings, (d, w) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        logger.error("Fail to open app settings", e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(d -> finish())
                .show();
    }
}
