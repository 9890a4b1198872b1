/*
 * Checks whether a rewarded ad is ready for a user without the pro version, and if so enables the
 * watch-ad button, shows the hint and hides the placeholder. Otherwise, while the activity's
 * dialog is still showing, it asks the activity to schedule another check.
 */
package app.videocompress.listener;

import android.view.View;
import app.admob.RewardedAdProvider;
import app.ads2.AdsManager;
import app.launch.ProVersionChecker;
import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class AdShowRetryRunnable implements Runnable {
    public final VideoCompressMainActivity activity;
    public final long startTime;

    public AdShowRetryRunnable(VideoCompressMainActivity videoCompressMainActivity, long j) {
        this.activity = videoCompressMainActivity;
        this.startTime = j;
    }

    @Override
    public final void run() {
        int n = VideoCompressMainActivity.initialState;
        VideoCompressMainActivity videoCompressMainActivity = this.activity;
        // Pro users skip the ad check and fall through to the reschedule below, so the loop for
        // them ends only when the dialog closes.
        if (!ProVersionChecker.isProVersion(videoCompressMainActivity)) {
            RewardedAdProvider rewardedAdProvider = AdsManager.getInstance().rewardedManager;
            if (rewardedAdProvider != null && rewardedAdProvider.isReady()) {
                videoCompressMainActivity.watchAdButton.setEnabled(true);
                videoCompressMainActivity.adHintView.setVisibility(View.VISIBLE);
                videoCompressMainActivity.placeholderView.setVisibility(View.GONE);
                return;
            }
        }
        // Keep polling once per second while the dialog stays open
        if (videoCompressMainActivity.dialog.isShowing()) {
            // The loop ends either through the early return once the ad is ready or when the
            // dialog is no longer showing; each reschedule passes startTime plus 1000.
            videoCompressMainActivity.scheduleAdReadyCheck(this.startTime + 1000);
        }
    }
}
