/*
 * Checks the security answer on the reset password screen. On a match it replaces that screen with
 * the pattern or pin chooser, flagged with to_reset. The stored answer is read from app_lock
 * preferences under encrypted_security_answer and decrypted with AppLockConfig.encryptKey.
 * SecurityQuestionSaveListener encrypts it with that same key.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import applock.AppLockConfig;

import crypto.CryptoUtils;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ChooseLockPatternActivity;
import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

public final class ResetAnswerVerifyListener implements View.OnClickListener {
    public final AppLockResetPasswordActivity activity;

    public ResetAnswerVerifyListener(AppLockResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppLockResetPasswordActivity activity = this.activity;
        // The typed answer is trimmed, as the saved one was before encryption, so surrounding
        // spaces do not cause a mismatch.
        String answer = activity.answerEditText.getText().toString().trim();
        Logger logger = AppLockConfig.logger;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // Missing preferences give a null encrypted answer, which is passed to decrypt unchanged.
        String encryptedAnswer = sharedPreferences != null ? sharedPreferences.getString("encrypted_security_answer", null) : null;
        String savedAnswer = CryptoUtils.decrypt(AppLockConfig.encryptKey, encryptedAnswer);
        // The comparison ignores case, so Blue matches a saved blue.
        if (answer != null && answer.equalsIgnoreCase(savedAnswer)) {
            SharedPreferences lockPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            Intent intent;
            // lock_type 1, or missing preferences, picks the pattern chooser. Any other value
            // picks the pin chooser.
            if ((lockPreferences == null ? 1 : lockPreferences.getInt("lock_type", 1)) == 1) {
                intent = new Intent(activity, ChooseLockPatternActivity.class);
                intent.putExtra("to_reset", true);
            } else {
                intent = new Intent(activity, ChooseLockPinActivity.class);
                intent.putExtra("to_reset", true);
            }
            activity.startActivity(intent);
            // Finishing after startActivity removes the reset screen, so going back from the
            // chooser does not return to it.
            activity.finish();
            return;
        }
        // A wrong answer only shakes the answer field; nothing is recorded.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
        activity.answerEditText.startAnimation(animation);
    }
}
