/*
 * Runs the CountDownProgressButton's count-down, updating its number and ring every 100 ms and
 * letting the interstitial close when time runs out.
 */
package fancy.lib.ads.ui.view;

import android.os.CountDownTimer;
import android.view.View;

import ui.callbacks.NativeInterstitialClickListener;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final CountDownProgressButton button;
    public final long durationMillis;

    /**
     * millisInFuture is how long this timer runs; totalMillis is the full span progress is
     * measured against, so a shorter run starts with the ring partly filled.
     */
    public ProgressCountDownTimer(CountDownProgressButton button, long millisInFuture, long totalMillis) {
        super(millisInFuture, 100L);
        this.button = button;
        this.durationMillis = totalMillis;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows whole seconds rounded up: 4,300 ms left gives 4 + 1 = 5.
        button.numberText.setText(String.valueOf(millisUntilFinished / 1000 + 1));

        // Percent elapsed: with 5,000 total and 4,300 left, (700 × 100) / 5,000 = 14.
        int p = (int) ((durationMillis - millisUntilFinished) * 100 / durationMillis);
        button.progressBar.setProgress(p);
    }

    @Override
    public final void onFinish() {
        button.numberText.setVisibility(View.GONE);
        button.progressBar.setVisibility(View.GONE);
        button.closeIcon.setVisibility(View.VISIBLE);

        button.finished = true;

        if (button.callback != null) {
            NativeInterstitialClickListener callback = (NativeInterstitialClickListener) button.callback;
            callback.activity.canClose = true;
        }
    }
}
