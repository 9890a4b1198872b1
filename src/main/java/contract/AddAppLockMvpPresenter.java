package contract;

import java.util.Set;

public interface AddAppLockMvpPresenter {
    void loadApps();

    void lockApps(Set<String> packageNames);
}
