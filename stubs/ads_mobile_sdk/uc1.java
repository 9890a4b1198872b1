// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

/** The SDK's ad loader: requests are taken, and each banner request ends in no fill, told to its listener. */
public final class uc1 {
    public void a(Object loadTask) {
        if (loadTask instanceof vk_2) {
            ((vk_2) loadTask).listener.listener.onAdFailedToLoad(new ads.preload.AdError());
        }
    }
}
