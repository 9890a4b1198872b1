/*
 * Closes one of two screens on click: type 0 finishes a SuggestUpgradePremiumActivity, and every
 * other type dismisses an UpdateDialogFragment. The target's runtime class must match the type, or
 * the cast fails on click.
 */
package app.ui.click;

import android.view.View;

import fancy.lib.common.ui.activity.SuggestUpgradePremiumActivity;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity.UpdateDialogFragment;

public final class UpgradeDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public UpgradeDismissClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    public final void onClick(View view) {
        int i = type;
        Object object = target;
        switch (i) {
            case 0:
                ((SuggestUpgradePremiumActivity)object).finish();
                return;
            default:
                ((UpdateDialogFragment)object).dismiss();
                return;
        }
    }
}
