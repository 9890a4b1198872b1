/*
 * Builds a list of up to three rows. The lock type and security question rows share one
 * AppLockSettingsListener, and a fingerprint toggle is placed between them only when the device
 * reports fingerprint hardware. The toggle writes the same preference that
 * LockingScreenPresenter.start reads, so the choice applies at the next lock screen. onResume
 * refreshes the lock type label each time this screen comes back, which includes returning from
 * the pattern or PIN screen. The dialog fragment offers pattern and PIN buttons, each handing a
 * numbered action to a listener class.
 */
package fancy.lib.applock.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.thinklist.ThinkToggleItem;
import com.welvelix.common.ui.view.TitleBar;

import app.applock.listener.AppLockSettingsListener;
import app.applock.listener.DialogOrActivityClickListener;
import app.ui.handler.MultiActionClickListener;

import fancy.lib.applock.business.lockingscreen.LockingScreenHelper;

import fancyclean.security.battery.phonemaster.R;

import fingerprint.FingerprintHelper;

import java.util.ArrayList;

import locktype.LockTypeProvider;
import logging.Logger;
import thinkitem.DebugInfoItem;
import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/**
 * App-lock settings: the lock type (pattern or PIN, changed by choosing a new one), unlocking by fingerprint
 * (where the device has a sensor) and the security question.
 */
public class AppLockSettingsActivity extends AppLockSecureBaseActivity {
    public static final Logger logger = Logger.forClass(AppLockSettingsActivity.class);
    public static final int ITEM_LOCK_TYPE = 101;
    public static final int ITEM_FINGERPRINT = 102;
    public static final int ITEM_SECURITY_QUESTION = 104;
    /**
     * Kept as a field so onResume can refresh its value.
     */
    public DebugInfoItem lockTypeItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_settings);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.settings);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        AppLockSettingsListener listener = new AppLockSettingsListener(this);
        ArrayList<ThinkItem> items = new ArrayList<>();
        lockTypeItem = new DebugInfoItem(this, ITEM_LOCK_TYPE, getString(R.string.lock_type));
        lockTypeItem.setThinkItemClickListener(listener);
        items.add(lockTypeItem);
        // A helper is built just for this check; without a sensor the toggle row is never added.
        if (new FingerprintHelper(this).fingerprintManager.isHardwareDetected()) {
            ThinkToggleItem fingerprintItem = new ThinkToggleItem(this, ITEM_FINGERPRINT, getString(R.string.fingerprint_unlock),
                    LockingScreenHelper.isFingerprintUnlockEnabled(this));
            fingerprintItem.setToggleButtonClickListener(new ThinkToggleItem.ToggleButtonClickListener() {
                @Override
                public void onToggleButtonSwitched(int id, boolean isOn) {
                    // Each switch is saved at once; nothing else is saved when the screen closes.
                    LockingScreenHelper.setFingerprintUnlockEnabled(AppLockSettingsActivity.this, isOn);
                }
            });
            items.add(fingerprintItem);
        }
        DebugInfoItem questionItem = new DebugInfoItem(this, ITEM_SECURITY_QUESTION, getString(R.string.title_security_question));
        questionItem.setThinkItemClickListener(listener);
        items.add(questionItem);
        ((ThinkList) findViewById(R.id.tl_main)).setAdapter(new ThinkItemAdapter(items));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lock type 2 shows PIN; any other value shows pattern.
        lockTypeItem.setValue(getString(LockTypeProvider.getLockType(this) == 2 ? R.string.lock_type_pin : R.string.lock_type_pattern));
    }

    /** Action 1 sets a new pattern, 2 a new PIN; the chosen screen stores its lock type. */
    public static void applyOption(AppLockSettingsActivity activity, int action) {
        activity.skipLockOnNextStop = true;
        // Action 1 opens the pattern screen; every other value opens the PIN screen.
        activity.startActivity(new Intent(activity, action == 1 ? ChooseLockPatternActivity.class : ChooseLockPinActivity.class));
    }

    public static class AppLockSettingsDialogFragment extends ThinkDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_choose_lock_type, null);
            view.findViewById(R.id.btn_pattern).setOnClickListener(new DialogOrActivityClickListener(this, 0));
            view.findViewById(R.id.btn_pin).setOnClickListener(new MultiActionClickListener(this, 1));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = getString(R.string.lock_type);
            builder.contentView = view;
            return builder.create();
        }
    }
}
