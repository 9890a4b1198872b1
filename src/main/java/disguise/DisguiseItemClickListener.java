package disguise;

import fancy.lib.applock.ui.activity.DisguiseLockActivity;

import lockedappinfo.LockedAppInfo;

/**
 * A tap on an app in the disguise-lock list turns its disguise on or off.
 */
public final class DisguiseItemClickListener {
    public final DisguiseLockActivity activity;

    public DisguiseItemClickListener(DisguiseLockActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(LockedAppInfo item) {
        activity.presenterDelegate.getPresenter().toggleItem(item);
    }
}
