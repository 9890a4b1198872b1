package com.welvelix.common.runtimepermissionguide.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;

import logging.Logger;

/**
 * Asks for runtime permissions (extra "permissions"); those refused for good are handed to
 * {@link RuntimePermissionGuideActivity}, which sends the user to the app's settings.
 */
public class RuntimePermissionRequestActivity extends ThemedBaseActivity<Object> {
    public static final Logger logger = new Logger("RuntimePermissionRequestActivity");
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> refusedForGood = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                refusedForGood.add(permissions[i]);
            }
        }
        logger.debug("Permissions refused for good: " + refusedForGood);
        if (!refusedForGood.isEmpty()) {
            Intent intent = new Intent(this, RuntimePermissionGuideActivity.class);
            intent.putExtra(RuntimePermissionGuideActivity.EXTRA_PERMISSION_GROUPS, refusedForGood);
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
        finish();
    }
}
