/*
 * Click handler with three actions, chosen by kind. Kind 0 passes a Function1 target and the view
 * to Ug.g. Kind 1 handles the start click on InitEngineActivity. Any other kind starts an app
 * update using the context of an update dialog fragment.
 */
package ads.internal;

import interstitial.InterstitialAdHelper;

import android.content.Context;
import android.view.View;

import com.inmobi.media.Ug;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import common.UpdateController;

import fancy.lib.main.ui.activity.InitEngineActivity;
import fancy.lib.main.ui.activity.InitEngineNavigationListener;

import functions.Function1;

public final class InitEngineClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InitEngineClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ug.g((Function1) target, view);
                return;
            case 1:
                InitEngineActivity initEngineActivity = (InitEngineActivity) target;
                // Clicks made before the activity's isStarted flag is set are ignored.
                if (initEngineActivity.isStarted) {
                    // Start is the user's agreement: reminders are posted from now on.
                    initEngineActivity.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("is_agreement_agreed", true).apply();
                    // The agreement flag is written first; apply() updates the in-memory
                    // preferences at once and saves to disk asynchronously. The interstitial
                    // tagged "I_InitEngine" is then shown, with an InitEngineNavigationListener
                    // bound to the same activity passed in.
                    InterstitialAdHelper.showAd(initEngineActivity, "I_InitEngine", new InitEngineNavigationListener(initEngineActivity));
                    return;
                }
                return;
            default:
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context; otherwise the UpdateController for that context starts the update.
                UpdateController.getInstance(((FlexibleUpdateByGpDialogActivity.UpdateDialogFragment) target).requireContext()).startUpdate();
                return;
        }
    }
}
