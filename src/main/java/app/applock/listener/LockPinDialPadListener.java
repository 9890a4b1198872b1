/*
 * Drives pin entry and two-step confirmation on the choose-pin screen. Digit keys append to the
 * pin text, and key 100 submits it; the result depends on activity.stage. In stages 1, 2 and 4 a
 * valid pin becomes firstPin and the stage moves to 3. In stage 3 the pin must equal firstPin. On
 * a match the lock type becomes 2, the encoded pin is stored, the reset flag is cleared and the
 * screen finishes with RESULT_OK.
 */
package app.applock.listener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import applock.AppLockConfig;

import com.welvelix.common.ui.view.dialpad.DialPadView;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

import applockconfig.AppLockConfigHelper;

public final class LockPinDialPadListener implements DialPadView.OnDialPadListener {
    public final ChooseLockPinActivity activity;

    public LockPinDialPadListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKey(int key) {
        ChooseLockPinActivity activity = this.activity;
        // Key 100 confirms the entered pin, other keys append a digit
        if (key == 100) {
            String pin = activity.pinTextView.getText().toString();
            // Submitting an empty pin is ignored.
            if (!TextUtils.isEmpty(pin)) {
                int stage = activity.stage;
                // Stage 2 goes straight to validation and stage 3 compares with firstPin. Any
                // stage other than 1 to 4 returns here with no change.
                if (stage != 2) {
                    int defaultLockType = 1;
                    if (stage != 1 && stage != 4) {
                        if (stage == 3) {
                            if (activity.firstPin.equals(pin)) {
                                ChooseLockPinActivity.logger.debug("Success to set Lock Pin.");
                                Logger configLogger = AppLockConfig.logger;
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
                                // Reads lock_type with default 1, and also uses 1 when the
                                // preferences object is null. It writes 2 only when the stored
                                // value differs.
                                if ((sharedPreferences != null ? sharedPreferences.getInt("lock_type", 1) : defaultLockType) != 2) {
                                    AppLockConfigHelper.getInstance(activity).setLockType(2);
                                }
                                AppLockConfigHelper.getInstance(activity).setLockPin(AppLockConfig.encodePin(pin));
                                AppLockConfigHelper.getInstance(activity).setNeedsReset(false);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                                return;
                            }
                            // On a mismatch, firstPin is dropped and stage 4 is shown. The next
                            // submit then validates afresh, stores a new firstPin and returns to
                            // stage 3.
                            activity.firstPin = null;
                            activity.updateStage(4);
                        }
                        return;
                    }
                }
                // validatePin returns null for an acceptable pin, or else a message. The message
                // goes into hintTextView while the pin field shakes.
                String error = activity.validatePin(pin);
                if (error == null) {
                    activity.firstPin = pin;
                    activity.updateStage(3);
                    return;
                }
                activity.hintTextView.setText(error);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
                activity.pinTextView.startAnimation(animation);
                return;
            }
            return;
        }
        // Concatenation turns the int key into text, so 12 followed by key 3 gives 123.
        String text = activity.pinTextView.getText().toString() + key;
        activity.pinTextView.setText(text);
    }
}
