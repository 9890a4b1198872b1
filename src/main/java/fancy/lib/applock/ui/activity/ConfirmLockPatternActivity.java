/*
 * Pattern unlock screen built on ConfirmLockActivity. Each drawing is turned into a string and
 * checked with AppLockConfig.matches against "pattern_code_hash" in the "app_lock" preferences. A
 * match calls onConfirmSucceeded and closes the screen. A miss marks the pattern wrong, records a
 * failed attempt and schedules clearPatternRunnable one second later. Starting a new drawing
 * cancels that pending clear.
 */
package fancy.lib.applock.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.ConfirmPatternCloseListener;
import app.applock.listener.ConfirmPatternResetListener;

import applock.AppLockConfig;
import applock.AppLockManager;

import fancy.lib.applock.ui.view.PatternLockViewFixed;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern unlock screen: the drawn pattern is checked against the stored hash.
 */
public class ConfirmLockPatternActivity extends ConfirmLockActivity implements PatternLockViewFixed.OnPatternListener {
    public PatternLockViewFixed patternView;
    public TextView hintTextView;
    public ViewGroup fingerprintContainer;
    /**
     * The Handler takes the looper of the thread that builds the activity, which is the main
     * thread, so the delayed clear runs on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Resets the view and the hint after a wrong pattern.
     */
    public final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
            hintTextView.setText(R.string.draw_pattern_to_unlock);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_lock_pattern);
        ArrayList<TitleBar.ButtonItem> buttons = new ArrayList<>();
        // The forgot button appears only when a security answer exists to reset with.
        if (AppLockManager.getInstance(this).hasSecurityAnswer()) {
            buttons.add(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_title_button_forgot),
                    new TitleBar.TextRes(R.string.forgot_confirm), new ConfirmPatternResetListener(this)));
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        titleBar.buttonItems = buttons;
        configure.setBackClickListener(new ConfirmPatternCloseListener(this));
        configure.apply();
        hintTextView = (TextView) findViewById(R.id.tv_hint);
        hintTextView.setText(R.string.draw_pattern_to_unlock);
        patternView = (PatternLockViewFixed) findViewById(R.id.pattern_lock_view);
        patternView.setOnPatternListener(this);
        fingerprintContainer = (ViewGroup) findViewById(R.id.rl_fingerprint_container);
    }

    /**
     * Returns the container found in onCreate; it is null before onCreate runs.
     */
    @Override
    public ViewGroup getFingerprintContainer() {
        return fingerprintContainer;
    }

    @Override
    public void onPatternStart() {
        // Cancels a pending clear so it cannot wipe a drawing the user has just begun.
        handler.removeCallbacks(clearPatternRunnable);
    }

    @Override
    public void onPatternDetected(List<Integer> cells) {
        SharedPreferences preferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        // When no hash is stored, null is passed on to matches.
        if (AppLockConfig.matches(PatternLockViewFixed.patternToString(cells), preferences.getString("pattern_code_hash", null))) {
            // Success is reported before finish, so the base class can set the result and let the
            // locked content through.
            onConfirmSucceeded();
            finish();
            return;
        }
        patternView.setWrongState(true);
        hintTextView.setText(R.string.pattern_wrong);
        // Counts the miss toward the break-in threshold set up in ConfirmLockActivity.onCreate.
        onConfirmFailed();
        // The wrong pattern stays visible for 1000 ms before it is cleared, unless a new drawing
        // starts first.
        handler.postDelayed(clearPatternRunnable, 1000L);
    }
}
