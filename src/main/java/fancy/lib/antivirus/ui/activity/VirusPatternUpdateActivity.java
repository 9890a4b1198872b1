/*
 * Runs a pattern update check behind a progress display. startPatternUpdate starts a two-second
 * counter from 0 to 100 and, at the same time, a background thread running PatternDownloadTask
 * with this activity as its callback. The counter is timed, not tied to the task's progress. When
 * the task calls onPatternUpdateFinished, the status text is set and faded in over 500 ms.
 * IconAnimatorListener then runs a 0.6-to-1 scale animation over 400 ms.
 */
package fancy.lib.antivirus.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.antivirus.listener.VirusPatternAlphaListener;
import app.antivirus.listener.VirusPatternCloseClickListener;
import app.antivirus.listener.VirusPatternPercentListener;
import app.antivirus.listener.VirusPatternRunnable;
import app.antivirus.listener.VirusPatternScaleListener;
import app.patterndownload.PatternDownloadCallbacks;
import app.patterndownload.PatternDownloadTask;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * Checks for a virus-pattern update with a progress animation, then tells the outcome.
 */
public class VirusPatternUpdateActivity extends AppBaseActivity<Object> implements PatternDownloadCallbacks.Callback {
    public TextView statusView;
    public TextView percentText;
    public ImageView iconView;
    public ValueAnimator percentAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_pattern_update);
        statusView = findViewById(R.id.tv_status);
        percentText = findViewById(R.id.tv_percentage);
        iconView = findViewById(R.id.iv_icon);
        findViewById(R.id.btn_close).setOnClickListener(new VirusPatternCloseClickListener(this));
        // Posting through the icon view queues VirusPatternRunnable on the main thread to run
        // after the view is attached.
        iconView.post(new VirusPatternRunnable(this));
    }

    public void startPatternUpdate() {
        percentAnimator = ValueAnimator.ofInt(0, 100);
        percentAnimator.setDuration(2000L);
        percentAnimator.addUpdateListener(new VirusPatternPercentListener(this));
        percentAnimator.start();
        // The download runs off the main thread, and the counter runs on its own clock, so the
        // counter may end before or after the task reports.
        new Thread(new VirusPatternRunnable(this, new PatternDownloadTask(this, this)), "pattern-update").start();
    }

    @Override
    public void onPatternUpdateFinished(boolean updated, int version) {
        // Skips the outcome when the screen is already closing, so no animation starts on a
        // finishing activity.
        if (isFinishing()) {
            return;
        }
        // Example: no update with version 12 gives the up-to-date text, a line break, then the
        // version text formatted with 12.
        statusView.setText(updated ? getString(R.string.text_virus_pattern_updated)
                : getString(R.string.text_virus_pattern_up_to_date) + "\n" + getString(R.string.text_virus_pattern_version, version));
        ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
        alpha.setDuration(500L);
        alpha.addUpdateListener(new VirusPatternAlphaListener(this));
        alpha.addListener(new IconAnimatorListener(this));
        alpha.start();
    }

    /**
     * Once the outcome shows, the icon pops.
     */
    public static final class IconAnimatorListener extends AnimatorListenerAdapter {
        public final VirusPatternUpdateActivity activity;

        public IconAnimatorListener(VirusPatternUpdateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ValueAnimator scale = ValueAnimator.ofFloat(0.6f, 1f);
            scale.setDuration(400L);
            scale.addUpdateListener(new VirusPatternScaleListener(this));
            scale.start();
        }
    }
}
