/*
 * Click handler shared by the More menu, an antivirus title button and a value provider; its
 * single target object is cast differently by each entry point. Item clicks need a MoreFragment
 * target, title clicks need an AntivirusMainActivity, and get() needs a Boolean, so each instance
 * works only for the interface that matches its target.
 */
package app.tasks3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.antivirus.ui.activity.AntivirusSettingsActivity;
import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;
import fancy.lib.main.ui.activity.SettingsActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;

import feedback.FeedbackHelper;

import io.bidmachine.BidMachine;

import provider.ValueProvider;
import com.welvelix.common.ui.dialog.RateStarsDialog;
import thinkitem.ThinkItem;

public final class MoreMenuListener implements ThinkItem.ItemClickListener, ValueProvider, TitleBar.OnButtonClickListener {
    public final Object target;

    public MoreMenuListener(Object target) {
        this.target = target;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        Fragment moreFragment = (MoreFragment) target;
        if (id == 0) {
            AppLicenseUpgradeActivity.launch(moreFragment.getContext(), "MoreRemoveAds");
        } else if (id == 2) {
            moreFragment.startActivity(new Intent(moreFragment.getContext(), SettingsActivity.class));
        } else if (id != 4) {
            if (id != 5) {
                if (id != 6) {
                    return;
                }
                Intent intent = new Intent(moreFragment.getActivity(), DeveloperActivity.class);
                moreFragment.startActivity(intent);
                return;
            }
            Context context = moreFragment.getContext();
            if (context == null) {
                return;
            }
            FeedbackHelper.sendFeedback(context);
        } else {
            new RateStarsDialog().showSafely(moreFragment.getActivity(), "RateStarsDialogFragment");
        }
    }

    @Override
    public void onTitleButtonClick(View view) {
        AntivirusMainActivity antivirusMainActivity = (AntivirusMainActivity) target;
        antivirusMainActivity.startActivity(new Intent(antivirusMainActivity, AntivirusSettingsActivity.class));
    }

    @Override
    public Object get() {
        return BidMachine.l((Boolean) target);
    }
}
