/*
 * Holds the application context, the shared AdsManager and a per-load session id for banners, and
 * nests the controller that tears a banner down. The session id starts as a random UUID and is
 * replaced each time AdLoadedTask runs, and BannerResponseTask reads it when it reports revenue.
 */
package app.admob;

import android.content.Context;

import app.ads2.AdsManager;
import banner.BannerContainer;
import logging.Logger;
import fancy.clean.MainApplication;
import mobileads.AdView;

import java.util.UUID;

public final class AdmobBannerAdProvider {
    public static final Logger LOG = new Logger("AdmobBannerAdProvider");

    public final Context context;

    public final AdsManager adManager;
    public String sessionId = UUID.randomUUID().toString();



    public AdmobBannerAdProvider(MainApplication application) {
        context = application.getApplicationContext();
        adManager = AdsManager.getInstance();
    }

    public static final class AdmobBannerController implements AdsManager.BannerPresenter {
        public final String scene;
        public final BannerContainer bannerView;

        public AdmobBannerController(String scene, BannerContainer bannerView) {
            this.scene = scene;
            this.bannerView = bannerView;
        }

        @Override
        public void resume() {
            LOG.info("==> resume, scene: " + scene);
        }

        @Override
        public void pause() {
            LOG.info("==> pause, scene: " + scene);
        }

        @Override
        public void destroy() {
            LOG.info("==> destroy, scene: " + scene);
            // The AdView is taken and the field cleared before the container is emptied, detached
            // and released, so the container no longer points at a view about to be destroyed; the
            // view is destroyed last, and only if one was attached.
            AdView adView = bannerView.adView;
            bannerView.adView = null;
            bannerView.removeAllViews();
            bannerView.detach();

            bannerView.release();

            if (adView != null) {
                adView.destroy();
            }
        }
    }
}
