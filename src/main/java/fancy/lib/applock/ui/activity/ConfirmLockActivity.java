package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import applock.BreakInAlertManager;

import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.common.ui.activity.AppBaseActivity;

import logging.Logger;

/**
 * Base of the unlock screens. The "purpose" extra says what is unlocked: 1 a locked app (its
 * package in "data"), 4 the app-lock screens themselves.
 */
public abstract class ConfirmLockActivity extends AppBaseActivity {
    public static final Logger LOG = Logger.forClass(ConfirmLockActivity.class);
    public int purpose;
    public String data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        purpose = intent.getIntExtra("purpose", 0);
        data = intent.getStringExtra("data");
        SharedPreferences preferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        BreakInAlertManager.getInstance(this).threshold = new BreakInAlertManager.Threshold(
                preferences.getBoolean("break_in_alert_enabled", false),
                preferences.getInt("wrong_password_entries_count", 2));
    }

    public abstract ViewGroup getFingerprintContainer();

    /** The right password was given: lets the locked app or the app-lock screens through. */
    public void onConfirmSucceeded() {
        LOG.debug("Confirm succeeded, purpose: " + purpose);
        if (purpose == 4) {
            AppLockSecureBaseActivity.unlockedGlobally = true;
        } else if (purpose == 1 && AppLockMonitorService.instance != null) {
            AppLockMonitorService.instance.onAppUnlocked(data);
        }
        setResult(RESULT_OK);
        if (BreakInAlertsAfterUnlockActivity.countNewReports(this) > 0) {
            startActivity(new Intent(this, BreakInAlertsAfterUnlockActivity.class));
        }
    }

    /** A wrong password: counted for the break-in alert. */
    public void onConfirmFailed() {
        BreakInAlertManager.getInstance(this).onFailedAttempt(purpose, data == null ? getPackageName() : data, getClass().getSimpleName());
    }

    /** Backing out of the lock leaves to the home screen, so the locked content stays hidden. */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finish();
    }
}
