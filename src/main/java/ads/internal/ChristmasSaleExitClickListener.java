/*
 * Click handler whose action is set by kind. Kind 0 passes a Function1 target and the clicked view
 * to Ug.b. Any other kind opens the exit confirmation dialog over a ChristmasSaleActivity.
 */
package ads.internal;

import android.view.View;

import com.inmobi.media.Ug;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

import functions.Function1;

public final class ChristmasSaleExitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChristmasSaleExitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ug.b((Function1) target, view);
                return;
            default:
                ChristmasSaleActivity christmasSaleActivity = (ChristmasSaleActivity) target;
                int unusedIntValue = ChristmasSaleActivity.unusedIntValue;
                // Every click builds a new ConfirmExitDiscountDialogFragment and shows it through
                // showSafely, on the target activity, under the tag
                // "ConfirmExitDiscountDialogFragment".
                new ChristmasSaleActivity.ConfirmExitDiscountDialogFragment().showSafely(christmasSaleActivity, "ConfirmExitDiscountDialogFragment");
                return;
        }
    }
}
