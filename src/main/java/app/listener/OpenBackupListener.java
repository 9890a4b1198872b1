/*
 * Serves two roles through one stored target. As a title bar button handler, it logs a click and
 * opens the backup manager from the app manager activity. As a listener-list callback, it forwards
 * each event batch to a player listener.
 */
package app.listener;

import analytics.AnalyticsTracker;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import playercore.PlayerEngine;

import fancy.lib.appmanager.ui.activity.AppBackupManagerActivity;
import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import java.util.HashMap;
import java.util.Map;

import listeners.ListenerList;

import player.EventFlags;
import player.PlaybackControl;

public final class OpenBackupListener implements TitleBar.OnButtonClickListener, ListenerList.IterationCallback {
    public final Object target;

    public OpenBackupListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        // The target must be an AppManagerActivity when this is used as a button listener, while
        // onIteration expects a PlayerEngine. So each instance can serve only one of the two
        // roles.
        AppManagerActivity appManagerActivity = (AppManagerActivity)this.target;
        Map map = new HashMap();
        AnalyticsTracker.getInstance().sendEvent("CLK_AM_BackupManager", map);
        appManagerActivity.startActivity(new Intent(appManagerActivity, AppBackupManagerActivity.class));
    }

    @Override
    public void onIteration(Object listener, EventFlags flags) {
        PlayerEngine playerEngine = (PlayerEngine)this.target;
        ((PlaybackControl.Listener)listener).onEvents(playerEngine.outerPlayer, new PlaybackControl.Events(flags));
    }
}
