/*
 * One class that serves two callbacks, each reading target as a different type. As a settings list
 * item listener it treats target as AppLockSettingsActivity. As an r4.l.a_2 callback it treats
 * target as a g1_2 and passes its o field to onPlaybackParametersChanged. Each use works only when
 * the object was built with the matching target type.
 */
package app.applock.listener;

import android.content.Intent;

import fancy.lib.applock.ui.activity.AppLockSettingsActivity;
import fancy.lib.applock.ui.activity.SecurityQuestionActivity;

import thinkitem.ThinkItem;

import logging.Logger;

import x4.g1_2;

public final class AppLockSettingsListener implements ThinkItem.ItemClickListener, r4.l.a_2 {
    public final Object target;

    public AppLockSettingsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onItemClick(int position, int id) {
        AppLockSettingsActivity activity = (AppLockSettingsActivity) this.target;
        Logger logger = AppLockSettingsActivity.logger;
        // Item id 101 shows the lock type chooser dialog, id 104 opens SecurityQuestionActivity,
        // and any other id does nothing.
        if (id != 101) {
            if (id != 104) {
                return;
            }
            activity.startActivity(new Intent(activity, SecurityQuestionActivity.class));
            return;
        }
        new AppLockSettingsActivity.AppLockSettingsDialogFragment().showSafely(activity, "ChooseLockTypeDialogFragment");
    }

    @Override
    public void invoke(Object obj) {
        g1_2 playbackInfo = (g1_2) this.target;
        o4.u_2.c_2 listener = (o4.u_2.c_2) obj;
        int e0 = x4.h0_2.e0;
        listener.onPlaybackParametersChanged(playbackInfo.o);
    }
}
