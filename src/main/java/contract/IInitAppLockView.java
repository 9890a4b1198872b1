/*
 * Receives the apps and those locked before, and can disable its enable button.
 */
package contract;

import java.util.ArrayList;
import java.util.HashSet;

import mvp.BaseView;

public interface IInitAppLockView extends BaseView {
    void disableEnableButton();

    void onAppsLoaded(ArrayList apps, HashSet previouslyLockedApps);
}
