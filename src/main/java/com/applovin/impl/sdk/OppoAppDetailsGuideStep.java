package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

/**
 * The app's lambda filed in an SDK package (OppoPermissionHelper, type 7): opens the app's details
 * settings, then the guide of type 7.
 */
public final class OppoAppDetailsGuideStep implements Runnable {
    public final Object helper;
    public final Object activity;

    public OppoAppDetailsGuideStep(Object helper, Object activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) this.activity;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        CommonGuideDialogActivity.a4(7, activity);
    }
}
