package contract;

import fancy.lib.appmanager.model.AppInfo;

import java.util.List;
import java.util.Set;

import mvp.BaseView;

/** The app manager screen's presenter: lists the installed apps, backs up their APKs and uninstalls them. */
public interface AppManagerPresenterContract {
    void backupApps(Set packageNames);

    void backupApp(String packageName);

    void uninstallApp(String packageName);

    /** The app manager screen. */
    interface View extends BaseView {
        void showApps(List<AppInfo> apps);

        /** count APKs of total were copied into the backup folder. */
        void showBackupResult(int count, int total);
    }
}
