package com.applovin.impl.mediation.ads;

import android.app.Activity;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The app's lambda filed in an SDK package. Kind 1: MIUI's auto-start list has opened; the guide
 * asks the user to find this app there and switch it on.
 */
public final class MiuiAutoStartGuideStep implements Runnable {
    public final Object target;
    public final int kind;

    public MiuiAutoStartGuideStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) target;
        String appName = activity.getString(R.string.app_name);
        CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, appName, appName), appName, true);
    }
}
