package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.app.Activity;
import android.view.View;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import fancy.lib.ads.ui.view.NativeAppOpenTopBar;

import fancyclean.security.battery.phonemaster.R;

/**
 * The app's lambda filed under an SDK name. Kind 1: the Huawei overlay guide. Kind 2: the native app-open loading time is over; the
 * top bar shows "continue" and its click closes the screen from now on.
 */
public final class t0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public t0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // HuaweiPermissionHelper: the overlay settings page is open; the guide asks to switch this app on.
            Activity activity = (Activity) target;
            String appName = activity.getString(R.string.app_name);
            CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_single_option_enable, appName), appName, false);
            return;
        }
        NativeAppOpenTopBar topBar = (NativeAppOpenTopBar) target;
        topBar.continueText.setVisibility(View.VISIBLE);
        topBar.progressBar.setVisibility(View.GONE);
        topBar.nextIcon.setVisibility(View.VISIBLE);
        topBar.finished = true;
    }
}
