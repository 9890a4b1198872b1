/*
 * One class that serves two callback roles, picked by type and by what target holds. As a title
 * bar button listener, type 0 treats target as AppLockMainActivity and opens
 * AppLockSettingsActivity. Any other type treats target as AppDiaryActivity, opens
 * AppDiarySettingsActivity and then sets needRefresh to false. As an r4.l.a_2 callback it treats
 * target as a g1_2 and passes its e field to onPlaybackStateChanged.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.appdiary.ui.activity.AppDiaryActivity;
import fancy.lib.appdiary.ui.activity.AppDiarySettingsActivity;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSettingsActivity;

import logging.Logger;

import x4.g1_2;

public final class ClickDispatcher implements TitleBar.OnButtonClickListener, r4.l.a_2 {
    public final int type;
    public final Object target;

    /**
     * type must match target's class, or the cast in onClick throws ClassCastException.
     */
    public ClickDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                Context context = (AppLockMainActivity) obj;
                Logger logger = AppLockMainActivity.LOG3;
                context.startActivity(new Intent(context, AppLockSettingsActivity.class));
                return;
            default:
                AppDiaryActivity appDiaryActivity = (AppDiaryActivity) obj;
                int classInitMarker = AppDiaryActivity.classInitMarker;
                appDiaryActivity.startActivity(new Intent(appDiaryActivity, AppDiarySettingsActivity.class));
                // needRefresh is set to false only after the settings activity has been started.
                appDiaryActivity.needRefresh = false;
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        g1_2 playbackInfo = (g1_2) this.target;
        o4.u_2.c_2 listener = (o4.u_2.c_2) obj;
        int e0 = x4.h0_2.e0;
        listener.onPlaybackStateChanged(playbackInfo.e);
    }
}
