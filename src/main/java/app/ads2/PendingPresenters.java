/*
 * Queues banner and native presenters that were asked for before ads were initialized and, when
 * onAdsInitialized runs, gives each one a delegate made by AdsManager. Until then the queued
 * presenters do nothing, except that a native show fails at once. destroy() takes a presenter off
 * its queue, so a presenter destroyed before initialization never gets a delegate.
 */
package app.ads2;

import android.view.ViewGroup;

import java.util.ArrayList;

import fancy.lib.common.ui.activity.AppBaseActivity;

/**
 * Banner and native presenters handed out before ads were initialized. Once they are, each gets
 * the real presenter that AdsManager makes then, and forwards to it.
 */
public final class PendingPresenters {
    public final ArrayList<PendingNativeAdPresenter> pendingNativePresenters = new ArrayList<>();
    public final ArrayList<PendingBannerAdPresenter> pendingBannerPresenters = new ArrayList<>();

    public void onAdsInitialized(AdsManager adsManager) {
        // The loop walks a copy, so any change to the queue while delegates are built cannot
        // disturb it. Clearing first means no presenter is handled twice.
        ArrayList<PendingNativeAdPresenter> natives = new ArrayList<>(pendingNativePresenters);
        pendingNativePresenters.clear();
        for (PendingNativeAdPresenter pending : natives) {
            pending.delegate = adsManager.createNativePresenter(pending.listener);
        }
        ArrayList<PendingBannerAdPresenter> banners = new ArrayList<>(pendingBannerPresenters);
        pendingBannerPresenters.clear();
        for (PendingBannerAdPresenter pending : banners) {
            // The banner request replays the activity, container, scene and callback saved when
            // the presenter was handed out.
            pending.delegate = adsManager.showBannerAd(pending.activity, pending.container, pending.scene, pending.callback);
        }
    }

    public static final class PendingNativeAdPresenter implements AdsManager.NativeAdPresenter {
        public final PendingPresenters owner;
        public final AdsManager.NativeAdListener listener;
        public AdsManager.NativeAdPresenter delegate;

        public PendingNativeAdPresenter(PendingPresenters owner, AdsManager.NativeAdListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        @Override
        public void showAd(ViewGroup container, NativeAdLayout layout, String scene, AdsManager.AdCallback callback) {
            // With no delegate yet, the show is not held for later. It fails at once through the
            // callback, and with a null callback it is dropped silently.
            if (delegate != null) {
                delegate.showAd(container, layout, scene, callback);
            } else if (callback != null) {
                callback.onAdFailed();
            }
        }

        @Override
        public void destroy() {
            // Before initialization this removal keeps onAdsInitialized from building a delegate
            // for a destroyed presenter. Afterwards the queue no longer holds it, and only the
            // delegate is destroyed.
            owner.pendingNativePresenters.remove(this);
            if (delegate != null) {
                delegate.destroy();
            }
        }
    }

    public static final class PendingBannerAdPresenter implements AdsManager.BannerPresenter {
        public final PendingPresenters owner;
        public final AppBaseActivity activity;
        public final ViewGroup container;
        public final String scene;
        public final AdsManager.BannerAdCallback callback;
        public AdsManager.BannerPresenter delegate;

        public PendingBannerAdPresenter(PendingPresenters owner, AppBaseActivity activity, ViewGroup container, String scene, AdsManager.BannerAdCallback callback) {
            this.owner = owner;
            this.activity = activity;
            this.container = container;
            this.scene = scene;
            this.callback = callback;
        }

        @Override
        public void resume() {
            // A resume or pause that comes before the delegate exists is dropped, not replayed
            // once the delegate arrives.
            if (delegate != null) {
                delegate.resume();
            }
        }

        @Override
        public void pause() {
            if (delegate != null) {
                delegate.pause();
            }
        }

        @Override
        public void destroy() {
            owner.pendingBannerPresenters.remove(this);
            if (delegate != null) {
                delegate.destroy();
            }
        }
    }
}
