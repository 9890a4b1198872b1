/*
 * Screen contract: a loading state, then the list of lockable apps.
 */
package contract;

import java.util.List;

import adapter.LockableApp;
import mvp.BaseView;

public interface AddAppLockMvpView extends BaseView {
    void showLoading();

    void showApps(List<LockableApp> apps);
}
