/*
 * Click listener whose actionId picks a settings action for the given activity. Action 0 records
 * an analytics event with the app's package name and opens the system app-details screen for that
 * package. Action 1 opens the system location settings from the Wi-Fi security screen. Any other
 * value turns the clipboard manager on: it saves the enabled flag, starts clipboard monitoring and
 * hides the enable prompt. The activity must match the type its actionId expects, or the cast
 * throws.
 */
package app.ui.action;

import app.ads2.AdsManager;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import clipboard.ClipboardSource;

import fancy.lib.clipboardmanager.ui.activity.ClipboardManagerActivity;
import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.permissionmanager.ui.activity.AppPermissionsActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import java.util.HashMap;

public final class SettingsClickListener implements View.OnClickListener {

    public final AppBaseActivity activity;
    public final int actionId;

    public SettingsClickListener(AppBaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (actionId) {
            case 0:
                AppPermissionsActivity permissionsActivity = (AppPermissionsActivity)this.activity;
                HashMap<String, Object> eventMap = new HashMap();
                // The event carries the package whose permissions the screen shows.
                eventMap.put("package_name", permissionsActivity.appPackageName);
                AnalyticsTracker.getInstance().sendEvent("CLK_PM_ManagePermission", eventMap);
                // The ads start time is marked before the settings screen launches.
                AdsManager.getInstance().markStartTime();
                Intent detailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:<name>" Uri naming the
                // app to show.
                detailsIntent.setData(Uri.fromParts("package", permissionsActivity.appPackageName, (String)null));
                permissionsActivity.startActivity(detailsIntent);
                break;

            case 1:
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) this.activity;
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;


            default:
                ClipboardManagerActivity clipboardManagerActivity = (ClipboardManagerActivity)this.activity;
                SharedPreferences preferences = clipboardManagerActivity.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
                // A null preferences object leaves the flag unwritten but does not stop monitoring
                // from starting below.
                SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("clipboard_manager_enabled", true);
                    // apply() writes asynchronously, so the click handler does not wait on disk.
                    editor.apply();
                }

                // Monitoring starts in this click whether or not the flag was saved.
                ClipboardSource.get(clipboardManagerActivity).startMonitoring();
                // The prompt is hidden and frees its layout space.
                clipboardManagerActivity.enablePromptView.setVisibility(View.GONE);
        }
    }
}
