/*
 * One class serves three callbacks, toggle, completion and window insets, through one untyped
 * target. Each method casts that target to a different type on entry:
 * NotificationCleanSettingsActivity, LandingActivity or AndroidWebViewContainer. An instance
 * therefore works only for the callback that matches the object it was built with. Toggling on
 * enables the notification manager and shows the app list. Toggling off stores the disabled flag,
 * posts a state event and masks the list.
 */
package com.unity3d.ads.adplayer;

import app.ads2.AdsManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.launch.AppPreferencesStore;

import consent.CompletionCallback;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.notificationclean.ui.activity.NotificationCleanSettingsActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import analytics.AnalyticsTracker;

import logging.Logger;

import events.NotificationCleanStateChangedEvent;

import adapters.NotificationAppsAdapter;

import org.greenrobot.eventbus.EventBus;

public final class NotificationCleanSettingsListener implements ThinkToggleButton.OnToggleListener, CompletionCallback, OnApplyWindowInsetsListener {
    public final Object target;

    public NotificationCleanSettingsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onToggle(ThinkToggleButton thinkToggleButton, boolean isOn) {
        NotificationCleanSettingsActivity notificationCleanSettingsActivity = (NotificationCleanSettingsActivity) this.target;
        // The on branch returns early, so the steps after it run only when isOn is false.
        if (isOn) {
            notificationCleanSettingsActivity.notificationManager.enable();
            // The adapter's enabled flag is set before notifyDataSetChanged, so the redraw uses
            // the new state. The mask view is hidden and the search item shown to match.
            NotificationAppsAdapter adapter = notificationCleanSettingsActivity.adapter;
            adapter.enabled = true;
            adapter.notifyDataSetChanged();
            notificationCleanSettingsActivity.maskView.setVisibility(View.GONE);
            notificationCleanSettingsActivity.searchItem.visible = true;
            notificationCleanSettingsActivity.titleBar.refresh();
            return;
        }
        // Turning off does not call the manager. It writes notification_clean_enabled = false into
        // the private "notification_clean" preferences, and apply() saves it without blocking.
        SharedPreferences sharedPreferences = notificationCleanSettingsActivity.notificationManager.context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        // When no editor is obtained, the write is skipped, but the event and the UI changes below
        // still happen.
        if (editor != null) {
            editor.putBoolean("notification_clean_enabled", false);
            editor.apply();
        }
        // NotificationCleanStateChangedEvent is posted on the default EventBus after the write is
        // queued, so other screens learn of the change.
        EventBus.getDefault().post(new NotificationCleanStateChangedEvent());
        NotificationAppsAdapter adapter = notificationCleanSettingsActivity.adapter;
        adapter.enabled = false;
        adapter.notifyDataSetChanged();
        notificationCleanSettingsActivity.maskView.setVisibility(View.VISIBLE);
        // The title bar is put into View mode, and the search item is hidden. The closing
        // refresh() applies both changes together, just as the on branch ends with refresh().
        notificationCleanSettingsActivity.titleBar.switchToMode(TitleBar.TitleMode.View);
        notificationCleanSettingsActivity.searchItem.visible = false;
        notificationCleanSettingsActivity.titleBar.refresh();
    }

    @Override
    public void onComplete() {
        LandingActivity landingActivity = (LandingActivity) this.target;
        Logger logger = LandingActivity.logger;
        landingActivity.getClass();
        // Runs after the consent step completes. Analytics and ad loading start first, and
        // the app open wait is skipped if the activity is already finishing.
        LandingActivity.logger.debug("After handle ads ump");
        // The "UMP handled" toast shows only when AppPreferencesStore reports debug mode for this
        // activity.
        if (AppPreferencesStore.isDebugMode(landingActivity)) {
            Toast.makeText(landingActivity, "UMP handled", Toast.LENGTH_SHORT).show();
        }
        AnalyticsTracker.getInstance().start();
        // The activity is given to AdsManager as its held activity before startLoading() begins.
        AdsManager.getInstance().setHeldActivity(landingActivity);
        AdsManager.getInstance().startLoading();
        if (!landingActivity.isFinishing()) {
            landingActivity.proceedToNext();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets and the view go unchanged to AndroidWebViewContainer.b together with the target
        // container, and its result is returned as the applied insets.
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
    }
}
