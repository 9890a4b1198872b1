/*
 * Maps debug rows to actions by item id and ignores the list position. Ids without a case do
 * nothing, and each case ends with a return, so one click runs one action.
 */
package adsdebug;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.ump.UserMessagingPlatform;

import fancy.lib.ads.AdsDebugActivity;
import fancy.lib.ads.ui.activity.NativeAppOpenActivity;
import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import thinkitem.ThinkItem;

/**
 * The debug screen's clickable rows: 12 resets consent, 13 shows the TC string, 23 and 24 open the
 * native interstitial and app-open screens. 7 (mediation debug console) needs the ad SDK's console,
 * which this build does not have.
 */
public final class DebugItemClickListener implements ThinkItem.ItemClickListener {
    public final AdsDebugActivity activity;

    public DebugItemClickListener(AdsDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, int id) {
        switch (id) {
            case 12:
                // Clears the consent state the UMP SDK keeps for this app, then confirms with a
                // toast.
                UserMessagingPlatform.getConsentInformation(activity).reset();
                Toast.makeText(activity, "UMP reset", Toast.LENGTH_SHORT).show();
                return;
            case 13: {
                // IABTCF_TCString is the standard IAB TCF key in default shared preferences.
                // Without stored consent the string is null and is still passed to the dialog
                // under "tcString".
                String tcString = PreferenceManager.getDefaultSharedPreferences(activity).getString("IABTCF_TCString", null);
                AdsDebugActivity.TcStringDialogFragment fragment = new AdsDebugActivity.TcStringDialogFragment();
                Bundle args = new Bundle();
                args.putString("tcString", tcString);
                fragment.setArguments(args);
                fragment.show(activity.getSupportFragmentManager(), "TcStringDialogFragment");
                return;
            }
            case 23:
                // The scene name labels the request. Only a failure is reported, with a toast;
                // shown and dismissed need nothing.
                NativeInterstitialActivity.start(activity, "I_AdsDebug", new NativeInterstitialActivity.LoadCallback() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onFailed() {
                        Toast.makeText(activity, "Native interstitial not ready", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            case 24:
                // Same pattern for the app-open format, under its own scene name and failure
                // toast.
                NativeAppOpenActivity.start(activity, "O_AdsDebug", new NativeAppOpenActivity.LoadCallback() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onFailed() {
                        Toast.makeText(activity, "Native app open not ready", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            default:
        }
    }
}
