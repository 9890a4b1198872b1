/*
 * Handles clicks for three unrelated targets chosen by id. Id 0 closes the app manager, id 1
 * toggles video playback, and any other id starts the permission flow offered by an app lock
 * dialog.
 */
package app.listener;

import permissionutil.AdsConfigHolder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdsManager;

import app.launch.PermissionUtils;

import playercore.PlayerEngine;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class PlayerActionListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public PlayerActionListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override 
    public final void onClick(View view) {
        switch(this.id) {
            case 0: {
                ((AppManagerActivity)this.target).finish();
                return;
            }
            case 1: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity)this.target;
                // When the playback state is 4, the position is reset to 0 before the toggle, so
                // pressing play in that state starts from the beginning.
                if(videoPlayerActivity.player.getPlaybackState() == 4) {
                    videoPlayerActivity.player.seekTo(0L);
                }
                PlayerEngine player = videoPlayerActivity.player;
                // Inverts playWhenReady: true becomes false and pauses, false becomes true and
                // plays.
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return;
            }
            default: {
                AppLockMainActivity.GrantFloatWindowDialogFragment dialogFragment = (AppLockMainActivity.GrantFloatWindowDialogFragment)this.target;
                FragmentActivity fragmentActivity = dialogFragment.getActivity();
                // The checker is created on first use and cached in the static
                // PermissionUtils.checkerType1, so later clicks reuse it.
                if(PermissionUtils.checkerType1 == null) {
                    PermissionUtils.checkerType1 = AdsConfigHolder.getInstance().getPermissionItem(1);
                }
                PermissionUtils.checkerType1.start(fragmentActivity);
                AdsManager.getInstance().getClass();
                AdsManager.markStartTime();
                // The dialog is closed first, then its host is cast to AppLockMainActivity to set
                // firstStart. So this dialog must be shown from that activity.
                dialogFragment.dismissSafely(dialogFragment.getActivity());
                ((AppLockMainActivity)dialogFragment.getActivity()).firstStart = true;
            }
        }
    }
}
