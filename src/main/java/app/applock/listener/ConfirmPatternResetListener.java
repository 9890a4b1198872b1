/*
 * Title bar button handler on the confirm-pattern screen that opens AppLockResetPasswordActivity,
 * the screen ResetAnswerVerifyListener works on.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;

public final class ConfirmPatternResetListener implements TitleBar.OnButtonClickListener {
    public final ConfirmLockPatternActivity activity;

    public ConfirmPatternResetListener(ConfirmLockPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // The confirm screen is not finished, so it stays below the reset screen.
        context.startActivity(new Intent(context, AppLockResetPasswordActivity.class));
    }
}
