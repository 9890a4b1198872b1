package app.init2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import adtype.AdType;
import app.launch.ProVersionChecker;

/**
 * Where ads run: the app context and the policy that says whether ads may load and show.
 */
public final class AdsEnvironment {
    public final Context context;
    public final AdPolicy policy = new AdPolicy(this);

    public AdsEnvironment(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class AdPolicy {
        public final AdsEnvironment owner;

        public AdPolicy(AdsEnvironment owner) {
            this.owner = owner;
        }

        /** Ads are off when the ad_config flag disables them, and for pro users unless shown for them. */
        public boolean shouldLoadAds() {
            SharedPreferences prefs = owner.context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
            if (prefs.getBoolean("is_ads_disabled", false)) {
                return false;
            }
            return !ProVersionChecker.isProVersion(owner.context) || prefs.getBoolean("show_ads_for_pro_users", false);
        }

        /** An ad shows only for a named scene, and only where ads may load. */
        public boolean shouldShowAd(AdType adType, String scene) {
            return !TextUtils.isEmpty(scene) && shouldLoadAds();
        }
    }
}
