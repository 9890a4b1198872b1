/*
 * Extends the premium suggestion screen. After the parent builds its views, the close icon is
 * rebound to ExitOfferClickListener and a window insets listener is set on the content view.
 * ExitOfferDialogFragment holds the confirmation: Not now has no listener of its own, and Give up
 * finishes the host activity.
 */
package fancy.lib.main.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.core.view.ViewCompat;

import app.launch.SuggestOneSaleInsetsListener;
import app.ui.listeners.ExitOfferClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import fancy.lib.common.ui.activity.SuggestUpgradePremiumActivity;

import fancyclean.security.battery.phonemaster.R;

import mvp.BindPresenter;

/** The one-time offer: as the premium suggestion, but closing it asks first whether to give up the offer. */
@BindPresenter(LicenseUpgradePresenter.class)
public class SuggestOneSaleActivity extends SuggestUpgradePremiumActivity {
    public static int unusedIntValue;
    public static int requestCode;

    @Override
    public void setupViews() {
        // Must run first, because the parent's setup creates iv_close, and the listener set after
        // it replaces whatever the parent attached.
        super.setupViews();
        findViewById(R.id.iv_close).setOnClickListener(new ExitOfferClickListener(this));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new SuggestOneSaleInsetsListener());
    }

    @Override
    public String getSubtitle() {
        return "SuggestOneSale";
    }

    public static class ExitOfferDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<SuggestOneSaleActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.dialog_title_exit_one_sale);
            builder.setNegativeButton(R.string.not_now, null);
            // Finishes the activity the fragment is attached to, which closes the offer.
            // requireActivity throws if the fragment is detached.
            builder.setPositiveButton(R.string.give_up, (dialog, which) -> requireActivity().finish());
            return builder.create();
        }
    }
}
