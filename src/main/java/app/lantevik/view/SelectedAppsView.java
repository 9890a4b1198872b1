/*
 * Declares presenter actions that load apps and save a raw set of selections.
 */
package app.lantevik.view;

import java.util.HashSet;

import presenter.Presenter;

public interface SelectedAppsView extends Presenter {
    void loadApps();
    void saveSelectedApps(HashSet hashSet);
}
