// Stand-in for the Google Mobile Ads SDK's loaded rewarded ad (renamed names the app calls): no ad is ever filled, so none is shown.
package rewarded;

import android.app.Activity;

/** A rewarded ad taken from its preloader, shown full screen. */
public class LoadedRewardedAd extends rh.d_2 {
    /** The user watched the ad long enough to earn its reward. */
    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward();
    }

    public rh.e_2 adEventCallback;

    public void setAdEventCallback(rh.e_2 callback) {
        adEventCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
