/*
 * Opens the system usage-access settings screen for this app, then shows an animated guide dialog
 * naming the app. A failed launch is logged through HuaweiPermissionHelper's logger, and the
 * dialog is still shown.
 */
package io;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import fancyclean.security.battery.phonemaster.R;

public final class UsageAccessGuideRunnable implements Runnable {
    public final Activity activity;

    public UsageAccessGuideRunnable(HuaweiPermissionHelper huaweiPermissionHelper, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The package URI points the screen at this app. If no activity handles the intent,
            // startActivity throws and the catch below absorbs it.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            HuaweiPermissionHelper.logger.error("Exception", e);
        }
        // Runs after the try, so the guide appears whether or not the settings screen opened.
        CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, activity.getString(com.ironsource.adqualitysdk.sdk.R.string.app_name)), activity.getString(com.ironsource.adqualitysdk.sdk.R.string.app_name), true);
    }
}
