/*
 * Disguise lock screen contract: shows the locked apps, optionally refreshing the switch as well,
 * and marks single items as selected or not.
 */
package contract;

import java.util.List;

import lockedappinfo.LockedAppInfo;
import mvp.BaseView;

public interface IDisguiseLockView extends BaseView {
    void showApps(List<LockedAppInfo> apps);

    void showAppsAndUpdateSwitch(List<LockedAppInfo> apps);

    void selectItem(LockedAppInfo item);

    void deselectItem(LockedAppInfo item);
}
