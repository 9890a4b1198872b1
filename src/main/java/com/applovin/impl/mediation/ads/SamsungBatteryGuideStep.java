package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

/**
 * The app's lambda filed in an SDK package (SamsungPermissionHelper, type 3, battery): opens the
 * battery optimisation list, or the app's details where there is none, then the guide of type 3.
 */
public final class SamsungBatteryGuideStep implements Runnable {
    public final Object helper;
    public final Object activity;

    public SamsungBatteryGuideStep(Object helper, Object activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activity;
        try {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        }
        CommonGuideDialogActivity.a4(3, activity);
    }
}
