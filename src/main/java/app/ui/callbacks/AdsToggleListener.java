/*
 * Maps a toggle row's id to a boolean key in the "ad_config" preferences and writes the new state
 * there; ids 3 and 11 also take effect at once.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkToggleItem;

import adsdebug.UmpHelper;
import app.ads2.AdsManager;

/**
 * Kind 2: the ads debug screen's toggles, each stored in "ad_config" under the key its row reads.
 */
public final class AdsToggleListener implements ThinkToggleItem.ToggleButtonClickListener {
    public final Context context;
    public final int kind;

    public AdsToggleListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onToggleButtonSwitched(int id, boolean isOn) {
        String key;
        // Unknown ids return without writing anything; id 11 also returns, because its state goes
        // to UmpHelper instead of a key here.
        switch (id) {
            case 1:
                key = "is_ads_disabled";
                break;
            case 2:
                key = "show_ads_for_pro_users";
                break;
            case 3:
                key = "is_test_ads_enabled";
                // Test mode is applied to the running AdsManager at once, as well as being stored
                // below.
                AdsManager.getInstance().testMode = isOn;
                break;
            case 4:
                key = "is_ignore_ads_interval_enabled";
                break;
            case 5:
                key = "ignore_app_open_back_to_front_interval";
                break;
            case 6:
                key = "toast_ad_info";
                break;
            case 11:
                UmpHelper.setTestUmpEnabled(context, isOn);
                return;
            case 21:
                key = "force_native_interstitial";
                break;
            case 22:
                key = "force_native_app_open";
                break;
            default:
                return;
        }
        SharedPreferences prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but a read of the same preferences object
        // right after already sees the new value.
        prefs.edit().putBoolean(key, isOn).apply();
    }
}
