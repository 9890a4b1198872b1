/*
 * Handles the dismissal of a rewarded ad shown for video compression. When the shared reward flag
 * is set, it records the current time in the "video_compress" preferences. In every case it then
 * tells each registered listener that the ad closed, under the fixed scene "R_VideoCompress", and
 * finally destroys the ad.
 */
package app.admob;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import adtype.AdType;
import app.videocompress.listener.WrappedSupplier;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RewardedAdDismissRunnable implements Runnable {
    /**
     * Shared with whatever records the reward; it is read when the dismissal runs.
     */
    public final AtomicBoolean rewardEarned;
    /**
     * Its source must be a VideoCompressMainActivity, because run casts it and uses it as the
     * Context.
     */
    public final WrappedSupplier activityHolder;
    public final String adUnitId;
    public final rh.d_2 ad;

    public RewardedAdDismissRunnable(final AtomicBoolean rewardEarned, final WrappedSupplier activityHolder, final String adUnitId, final rh.d_2 ad) {
        this.rewardEarned = rewardEarned;
        this.activityHolder = activityHolder;
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    @Override
    public final void run() {
        RewardedAdProvider.LOG.debug("==> onAdDismissedFullScreenContent");
        if (this.rewardEarned.get()) {
            final Context context = (VideoCompressMainActivity) this.activityHolder.source;
            final long currentTimeMillis = System.currentTimeMillis();
            // MODE_PRIVATE makes the preferences file readable by this app only.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("video_compress", Context.MODE_PRIVATE);
            // A null preferences object skips the write without failing.
            final SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                // Wall-clock milliseconds are stored in the private "video_compress" preferences.
                edit.putLong("last_reward_multi_select_time", currentTimeMillis);
                edit.apply();
            }
            final ArrayList rewardListeners = AdListenerRegistry.instance.listeners;
            if (!rewardListeners.isEmpty()) {
                for (final Object listener : rewardListeners) {
                    ((AdRewardListener) listener).getClass();
                }
            }
        }
        this.rewardEarned.get();
        // Listeners hear the close whether or not a reward was earned.
        final ArrayList listeners = AdListenerRegistry.instance.listeners;
        if (!listeners.isEmpty()) {
            for (final Object listener : listeners) {
                ((AdRewardListener) listener).onAdClosed(AdType.Rewarded, "R_VideoCompress", this.adUnitId);
            }
        }
        // The ad is destroyed last, after every listener has been told that it closed.
        this.ad.destroy();
    }
}
