package fancy.lib.applock.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import applock.BreakInAlertManager;

import fancy.lib.applock.business.lockingscreen.FingerprintActivity;
import fancy.lib.applock.service.AppLockMonitorService;

import fancyclean.security.battery.phonemaster.R;

import lockedappinfo.AppPackageItem;

import logging.Logger;

/**
 * Base of the unlock screens. The "purpose" extra says what is unlocked: 1 a locked app (its
 * package in "data"), 4 the app-lock screens themselves. A disguised app ("disguise_lock") first shows its
 * disguise, the fake "stopped" message; a long press on its OK reveals the unlock.
 */
public abstract class ConfirmLockActivity extends FingerprintActivity {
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

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("disguise_lock", false)) {
            return;
        }
        FrameLayout disguise = new FrameLayout(this);
        disguise.setBackgroundColor(ContextCompat.getColor(this, R.color.applock_bg));
        // Touches stop here, so the unlock beneath stays out of reach until the disguise is gone.
        disguise.setClickable(true);
        View dialog = getLayoutInflater().inflate(R.layout.view_disguise_lock, disguise, false);
        disguise.addView(dialog, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AppPackageItem app = new AppPackageItem(data);
        app.loadLabel(this);
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(getString(R.string.dialog_message_fake_force_stop, app.label));
        View okButton = dialog.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(v -> onBackPressed());
        okButton.setOnLongClickListener(v -> {
            ((ViewGroup) disguise.getParent()).removeView(disguise);
            return true;
        });
        addContentView(disguise, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The right password or finger was given: lets the locked app or the app-lock screens through. */
    @Override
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
