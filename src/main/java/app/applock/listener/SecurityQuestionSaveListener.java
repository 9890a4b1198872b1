/*
 * Saves the security question and answer from the security question screen, then closes it. The
 * answer is trimmed and encrypted with AppLockConfig.encryptKey before being stored through
 * AppLockConfigHelper. ResetAnswerVerifyListener later decrypts it and compares ignoring case.
 */
package app.applock.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import applock.AppLockConfig;

import crypto.CryptoUtils;

import fancy.lib.applock.ui.activity.SecurityQuestionActivity;

import fancyclean.security.battery.phonemaster.R;

import applockconfig.AppLockConfigHelper;

public final class SecurityQuestionSaveListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;

    public SecurityQuestionSaveListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SecurityQuestionActivity activity = this.activity;
        // An answer that is empty after trimming, such as three spaces, is rejected with a shake
        // and nothing is saved.
        if (activity.answerEditText.getText().toString().trim().length() <= 0) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.th_shake);
            activity.answerEditText.startAnimation(animation);
            return;
        }
        // The question text is trimmed but not checked, so an empty question is stored as given.
        String question = activity.questionEditText.getText().toString().trim();
        String answer = activity.answerEditText.getText().toString().trim();
        String encryptedAnswer = CryptoUtils.encrypt(AppLockConfig.encryptKey, answer);
        AppLockConfigHelper.getInstance(activity).setSecurityQuestion(question, encryptedAnswer);
        activity.finish();
    }
}
