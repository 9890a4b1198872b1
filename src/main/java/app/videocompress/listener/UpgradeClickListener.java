/*
 * Dispatches clicks by actionType. A value of 0 closes the video compress dialog and tries to show
 * a rewarded ad, 1 opens the store's subscriptions page, and other values toggle the second
 * checkable item of an AppLockMenuView. The ad path runs a chain of checks in order: config,
 * provider, ad policy, readiness, preload id and a cached ad. Each failed check stops without
 * showing an ad, and every failure except the first two is logged. On success the ad gets a
 * RewardedAdListener that is given the provider, the preload id, the ad, a new show id, a shared
 * reward flag and a WrappedSupplier around the activity.
 */
package app.videocompress.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import adreward.RewardEarnedListener;
import adtype.AdType;
import app.admob.RewardedAdListener;
import app.admob.RewardedAdProvider;
import app.ads2.AdsManager;
import fancy.lib.applock.ui.view.AppLockMenuView;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import logging.Logger;
import preload.AdCache;
import preload.AdInstance;
import rewarded.LoadedRewardedAd;
import utils.ScreenUtils;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpgradeClickListener implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int actionType;

    public UpgradeClickListener(KeyEvent.Callback callback, int i) {
        this.actionType = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {

        KeyEvent.Callback callback = this.target;
        int action = this.actionType;

        switch (action) {
            case 0: {
                VideoCompressMainActivity videoCompressMainActivity = (VideoCompressMainActivity) callback;
                // The dialog is dismissed before any check, so it closes even when no ad ends up
                // being shown.
                videoCompressMainActivity.dialog.dismiss();
                AdsManager adsManager = AdsManager.getInstance();
                // WrappedSupplier will later cast the activity to ValueHolder; it is only stored
                // here and handed to the ad event listener.
                WrappedSupplier supplier = new WrappedSupplier(videoCompressMainActivity);
                // A null config or a missing rewarded provider ends the click silently, with no
                // log line.
                if (adsManager.config != null) {
                    RewardedAdProvider rewardedAdProvider = adsManager.rewardedManager;
                    if (rewardedAdProvider != null) {
                        Logger rewardedLogger = RewardedAdProvider.LOG;
                        // The policy decides per ad type and placement name, so this check can
                        // refuse this screen's rewarded ad while allowing others.
                        if (!rewardedAdProvider.adManager.adPolicy.shouldShowAd(AdType.Rewarded, "R_VideoCompress")) {
                            rewardedLogger.debug("Skip showAd, should not show");
                        } else if (!rewardedAdProvider.isReady()) {
                            rewardedLogger.error("Rewarded Ad is not ready, fail to to show", null);
                        } else {
                            String preloadId = rewardedAdProvider.adUnitId;
                            if (preloadId == null) {
                                rewardedLogger.error("PreloadId is null, fail to show", null);
                            } else {
                                // There are two ways to end up with no ad: no AdInstance cached
                                // for the id, or poll returning null. Both lead to the same error
                                // log.
                                AdInstance adInstance = AdCache.get(preloadId);
                                LoadedRewardedAd rewardedAd;
                                if (adInstance == null) {
                                    rewardedAd = null;
                                } else {
                                    rewardedAd = (LoadedRewardedAd) adInstance.poll();
                                }
                                if (rewardedAd == null) {
                                    rewardedLogger.error("pollAd returned null, fail to show", null);
                                } else {
                                    // Every successful click creates a fresh show id, so two
                                    // showings never share one.
                                    String showId = UUID.randomUUID().toString();
                                    // The same flag, starting false, goes to both the event
                                    // listener and the RewardEarnedListener, so a reward earned
                                    // during the show is visible to the event handling.
                                    AtomicBoolean rewarded = new AtomicBoolean(false);
                                    // The event callback is attached before show is called.
                                    rewardedAd.setAdEventCallback(new RewardedAdListener(rewardedAdProvider, preloadId, rewardedAd, showId, rewarded, supplier));
                                    rewardedAd.show(videoCompressMainActivity, new RewardEarnedListener(rewarded));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                AppLicenseUpgradeActivity appLicenseUpgradeActivity = (AppLicenseUpgradeActivity) callback;
                Logger upgradeLogger = AppLicenseUpgradeActivity.LOG;
                Logger screenLogger = ScreenUtils.LOG;
                // Uses a generic VIEW intent; if no installed app handles it, startActivity throws
                // ActivityNotFoundException.
                appLicenseUpgradeActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
            default: {
                AppLockMenuView menuView = (AppLockMenuView) callback;
                // Mirrors MultiActionClickListener's default case but uses the second checkable
                // item, reported as item 5, and reads the checkbox again after the toggle.
                boolean checked = menuView.secondCheckableItem.checkBox.isChecked();
                menuView.secondCheckableItem.setMenuChecked(!checked);
                menuView.menuCallback.onItemChecked(5, menuView.secondCheckableItem.checkBox.isChecked());
                PopupWindow popupWindow = menuView.popupMenu.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
