/*
 * Runnable whose job is picked by the kind passed to the constructor. Kind 0 casts the target to
 * IUnityAdsTokenListener and hands it to UnityAds.f. Any other kind treats the target as an
 * InitEngineActivity: it adds a screen-density row to the activity's items list, notifies the
 * adapter and scrolls the list toward its end. A target that does not match its kind fails only at
 * the cast inside run().
 */
package com.unity3d.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.core.FormatHelper;

import app.notification.model.NotificationAction;

import fancy.lib.main.ui.activity.InitEngineActivity;

import java.util.ArrayList;

public final class DisplayDensityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second; both are final, so one instance always performs
     * the same branch.
     */
    public DisplayDensityRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        String densityText;
        switch (this.kind) {
            case 0:
                UnityAds.f((IUnityAdsTokenListener) this.target);
                return;
            default:
                InitEngineActivity initEngineActivity = (InitEngineActivity) this.target;
                ArrayList items = initEngineActivity.items;
                // The row title is the activity's text_screen_density string resource.
                String string = initEngineActivity.getString(fancyclean.security.battery.phonemaster.R.string.text_screen_density);
                StringBuilder sb = new StringBuilder();
                // The default display's metrics are read through the window service into a fresh
                // DisplayMetrics. densityDpi, the " DPI" suffix and the empty builder then go to
                // FormatHelper.concat, whose result becomes the row's value.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) initEngineActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                densityText = FormatHelper.concat(displayMetrics.densityDpi, " DPI", sb);
                items.add(new NotificationAction(string, densityText));
                // notifyDataSetChanged runs before the scroll, so the position is read afterwards
                // as the adapter's last index, getItemCount() - 1.
                initEngineActivity.adapter.notifyDataSetChanged();
                initEngineActivity.recyclerView.smoothScrollToPosition(initEngineActivity.adapter.getItemCount() - 1);
                return;
        }
    }
}
