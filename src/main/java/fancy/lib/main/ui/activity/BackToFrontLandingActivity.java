package fancy.lib.main.ui.activity;

import android.os.Bundle;

import app.ui.listeners.LaunchTimer;

import com.google.firebase.perf.metrics.Trace;
import com.welvelix.common.activity.ThinkActivity;

import fancy.lib.main.ui.view.LandingProgressBar;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

/**
 * Shown when the app comes back to the front: waits up to 3 s for the app open ad, shows it, then
 * finishes so the user is back where they were.
 */
public class BackToFrontLandingActivity extends ThinkActivity {
    public static final Logger logger = new Logger("BackToFrontLandingActivity");
    /** The ad scene of the app open ad. */
    public String scene = "O_AppOpen";
    public LandingProgressBar progressView;
    public LaunchTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_to_front_landing);
        progressView = findViewById(R.id.progress_bar);
        Trace trace = Trace.create("AppOpenBackToFrontLoad");
        trace.start();
        countDownTimer = new LaunchTimer(this, 3000L, trace);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
}
