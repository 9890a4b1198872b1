package contract;

import presenter.Presenter;

import lockedappinfo.LockedAppInfo;

public interface IDisguiseLockPresenter extends Presenter {
    /** Select all: every locked app gets the disguise lock. */
    void onActionClicked();

    void deselectAll();

    void toggleItem(LockedAppInfo item);
}
