/*
 * The presenter calls for loading lockable apps and for locking the chosen package names.
 */
package contract;

import presenter.Presenter;

import java.util.Set;

public interface AddAppLockMvpPresenter extends Presenter {
    void loadApps();

    void lockApps(Set<String> packageNames);
}
