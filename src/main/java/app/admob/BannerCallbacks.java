/*
 * Receives banner refresh events and posts a task for each instead of doing the work inside the
 * callback. A successful refresh posts a task that holds this object and the scene, and a failed
 * refresh posts one that holds the error and the scene.
 */
package app.admob;

import banner.BannerRefreshCallback;
import common.AppContextHolder;
import internal.AdErrorRunnable;
import ads.preload.AdError;

public final class BannerCallbacks implements BannerRefreshCallback {
    public final AdmobBannerAdProvider provider;
    public final String scene;


    public BannerCallbacks(AdmobBannerAdProvider provider, String scene) {
        this.provider = provider;
        this.scene = scene;
    }

    @Override
    public void onRefresh() {
        AppContextHolder.post(new com.moloco.sdk.internal.unity_bridge.internal.UnityTaskRunnable(2, this, scene));
    }

    @Override
    public void onRefreshFailed(AdError AdError) {
        AppContextHolder.post(new AdErrorRunnable(AdError, scene, 3));
    }
}
