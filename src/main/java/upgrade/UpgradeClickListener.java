package upgrade;

import android.view.View;

import fancy.lib.main.ui.activity.ChristmasSaleActivity;

/**
 * Kind 2: the sale page's upgrade button buys the shown product through the licence presenter.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public UpgradeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChristmasSaleActivity activity = (ChristmasSaleActivity) target;
        if (activity.currentProduct != null) {
            activity.presenterDelegate.getPresenter().purchase(activity.currentProduct);
        }
    }
}
