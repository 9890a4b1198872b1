/*
 * Two-step pattern setup screen: the first drawing is kept in firstPattern, the second must match
 * it, and onPatternSet saves a match. Drawings arrive as lists of cell indexes from
 * PatternLockViewFixed and are compared as the strings patternToString makes. A mismatch clears
 * firstPattern, so the user starts over from the first drawing.
 */
package fancy.lib.applock.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

import applock.AppLockConfig;
import applockconfig.AppLockConfigHelper;

import fancy.lib.applock.ui.view.PatternLockViewFixed;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.List;

import locktype.LockTypeProvider;
import logging.Logger;

/**
 * Choose a pattern: draw it (at least four dots), then draw it again to confirm. The confirmed
 * pattern goes to onPatternSet, which here stores its hash as the new password.
 */
public class ChooseLockPatternActivity extends AppBaseActivity implements PatternLockViewFixed.OnPatternListener {
    public static final Logger LOG = Logger.forClass(ChooseLockPatternActivity.class);
    /**
     * The fewest cells the first drawing may have.
     */
    public static final int MIN_DOTS = 4;
    public PatternLockViewFixed patternView;
    public TextView hintTextView;
    /**
     * Null while waiting for the first drawing; set once a drawing passes the length check.
     */
    public String firstPattern;
    /** The confirmed pattern. */
    public String pattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_pattern);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_app_lock);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        hintTextView = (TextView) findViewById(R.id.tv_hint);
        hintTextView.setText(R.string.draw_an_unlock_pattern);
        patternView = (PatternLockViewFixed) findViewById(R.id.pattern_lock_view);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternDetected(List<Integer> cells) {
        String pattern = PatternLockViewFixed.patternToString(cells);
        if (firstPattern == null) {
            // Only the first drawing is length-checked; for example, a three-cell drawing stays on
            // the first step, and the hint shows the minimum of 4.
            if (cells.size() < MIN_DOTS) {
                patternView.setWrongState(true);
                hintTextView.setText(getString(R.string.pattern_too_short, MIN_DOTS));
                return;
            }
            firstPattern = pattern;
            patternView.clearPattern();
            hintTextView.setText(R.string.draw_pattern_again_to_confirm);
            return;
        }
        if (firstPattern.equals(pattern)) {
            // Disables the view so no further drawing arrives while the result is saved and the
            // screen closes.
            patternView.setEnabled(false);
            this.pattern = pattern;
            LOG.info("Success to set Lock Pattern.");
            onPatternSet(pattern);
            return;
        }
        // Forgetting the first drawing sends the next one through the first-step branch again.
        firstPattern = null;
        patternView.setWrongState(true);
        hintTextView.setText(R.string.patterns_not_match);
    }

    /** Stores the pattern's hash as the password (lock type 1). */
    public void onPatternSet(String lockPattern) {
        AppLockConfigHelper config = AppLockConfigHelper.getInstance(this);
        // Switches the lock type to 1 only when another type is set.
        if (LockTypeProvider.getLockType(this) != 1) {
            config.setLockType(1);
        }
        config.setPasswordHash(AppLockConfig.encodePin(lockPattern));
        // Marks that no reset is needed once the new hash is stored.
        config.setNeedsReset(false);
        // RESULT_OK tells the caller the pattern was saved.
        setResult(RESULT_OK);
        finish();
    }
}
