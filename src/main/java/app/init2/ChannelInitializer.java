/*
 * At attach time, saves the channel id and a promotion source derived from the channel into the
 * "main" preferences, then disables the launch state manager.
 */
package app.init2;

import android.content.Context;
import android.content.SharedPreferences;

import fancy.clean.MainApplication;

import app.launch.ChannelHelper;
import app.launch.DeviceIdentifierHelper;
import appinit.LaunchStateManager;

public final class ChannelInitializer implements AppInitializer {
    @Override
    public final void onAttach(MainApplication mainApplication) {
        int channelId = ChannelHelper.channelId;
        SharedPreferences globalSharedPreferences = mainApplication.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        SharedPreferences.Editor channelEditor = null;
        // A null preferences object skips the write instead of failing.
        if (globalSharedPreferences != null) {
            channelEditor = globalSharedPreferences.edit();
        }
        if (channelEditor != null) {
            channelEditor.putInt("channel_id", channelId);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            channelEditor.apply();
        }
        // The promotion source is derived from the channel that ChannelHelper reports for this
        // application.
        String promotionSource = DeviceIdentifierHelper.getPromotionSource(ChannelHelper.getChannel(mainApplication));
        SharedPreferences globalSharedPreferences2 = mainApplication.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (globalSharedPreferences2 != null) {
            editor = globalSharedPreferences2.edit();
        }
        if (editor != null) {
            editor.putString("promotion_source", promotionSource);
            editor.apply();
        }
        // Runs only after both preference writes have been queued.
        LaunchStateManager.getInstance(mainApplication).setEnabled(false);
    }
}
