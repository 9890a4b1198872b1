package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.app.Activity;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

/**
 * The app's lambda filed under an SDK name. Kind 1: Huawei's boot-app manager has opened
 * (HuaweiPermissionHelper); the guide of type 21 follows.
 */
public final class HuaweiBootGuideTask implements Runnable {
    public final int kind;
    public final Object helper;
    public final Object activity;

    public HuaweiBootGuideTask(int kind, Object helper, Object activity) {
        this.kind = kind;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CommonGuideDialogActivity.a4(21, (Activity) activity);
    }
}
