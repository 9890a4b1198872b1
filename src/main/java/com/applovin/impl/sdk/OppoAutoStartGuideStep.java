package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The app's lambda filed in an SDK package. Kind 2 (OppoPermissionHelper, auto-start): opens
 * ColorOS's start-up app list, or the app's details where there is none, then the guide asks to
 * find this app and switch it on.
 */
public final class OppoAutoStartGuideStep implements Runnable {
    public final int kind;
    public final Object helper;
    public final Object activity;

    public OppoAutoStartGuideStep(int kind, Object helper, Object activity) {
        this.kind = kind;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activity;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        }
        String appName = activity.getString(R.string.app_name);
        CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, appName, appName), appName, true);
    }
}
