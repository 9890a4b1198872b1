package fancy.lib.main.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import app.ui.listeners.AppOpenCountDownTimer;

import com.google.firebase.perf.metrics.Trace;
import com.unity3d.ads.adplayer.NotificationCleanSettingsListener;

import consent.UmpConsentHelper;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancy.lib.main.ui.view.LandingProgressBar;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

/**
 * The launcher, also opened by shortcuts and notifications (action "jump_feature" with the extras
 * from_ui and to_feature). It handles consent first (NotificationCleanSettingsListener starts the
 * ad loading, then proceedToNext waits for the app open ad), then goes on, with the same action and
 * extras, to the first-run engine screen once, and to the main screen after that.
 */
public class LandingActivity extends AppBaseActivity<Object> {
    public static final Logger logger = new Logger("LandingActivity");
    public static final String INIT_ENGINE_ACTIVITY = "fancy.lib.main.ui.activity.InitEngineActivity";
    public static final String MAIN_ACTIVITY = "fancy.clean.ui.activity.MainActivity";

    /** The ad scene of the app open ad shown while landing. */
    public String scene = "O_AppOpen";
    public CountDownTimer countDownTimer;
    public boolean appOpenAdShowing;
    public LandingProgressBar progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        Intent intent = getIntent();
        logger.info("==> onCreate, from_ui: " + intent.getStringExtra("from_ui") + ", to_feature: "
                + intent.getStringExtra("to_feature"));
        progressView = findViewById(R.id.progress_bar);
        UmpConsentHelper.handleUmp(this, new NotificationCleanSettingsListener(this));
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** Consent is handled and ad loading started: waits up to 5 s for the app open ad; with none loaded, the native one is tried. */
    public void proceedToNext() {
        Trace trace = Trace.create("AppOpenLoad");
        trace.start();
        countDownTimer = new AppOpenCountDownTimer(this, 5000L, 5000L, trace);
        countDownTimer.start();
    }

    /** The app open ad failed, closed or timed out: landing goes on. */
    public static void onAppOpenAdDone(LandingActivity activity) {
        activity.appOpenAdShowing = false;
        if (!activity.isFinishing()) {
            activity.goToNextScreen();
        }
    }

    public void goToNextScreen() {
        if (isFinishing()) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        Intent next = new Intent();
        if (!preferences.getBoolean("init_engine_shown", false)) {
            preferences.edit().putBoolean("init_engine_shown", true).apply();
            next.setClassName(this, INIT_ENGINE_ACTIVITY);
        } else {
            next.setClassName(this, MAIN_ACTIVITY);
        }
        // The first-run screen hands them on to the main screen.
        next.setAction(getIntent().getAction());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            next.putExtras(extras);
        }
        logger.info("Go to " + next.getComponent().getClassName());
        startActivity(next);
        finish();
    }
}
