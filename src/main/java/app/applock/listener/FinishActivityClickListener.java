/*
 * Click handler that finishes one of two screens, chosen by a type code. With 0, the held activity
 * is cast to the disguise lock screen; with any other value, to the remove-ads suggestion screen.
 * The cast activity is then finished.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancy.lib.main.ui.activity.SuggestRemoveAdsActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    // Selects the activity type: 0 for the disguise lock screen, otherwise the remove-ads suggestion screen.
    public final int type;
    /**
     * Must match the type passed with it, or the cast throws ClassCastException on click.
     */
    public final PresentableBaseActivity activity;

    public FinishActivityClickListener(PresentableBaseActivity presentableBaseActivity, int type) {
        this.type = type;
        this.activity = presentableBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((DisguiseLockActivity) this.activity).finish();
                return;
            default:
                ((SuggestRemoveAdsActivity) this.activity).finish();
                return;
        }
    }
}
