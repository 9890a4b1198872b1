package update;

import logging.Logger;

import prefs.PreferenceStore;

/**
 * The update the update dialog offers (none until update info is set) and the version the user
 * chose to skip, kept in the "app_update" preferences.
 */
public final class UpdateController {
    public static final Logger logger = new Logger("UpdateController");
    private static volatile UpdateController instance;
    public final PreferenceStore configProxy = new PreferenceStore("app_update");
    public UpdateInfo updateInfo;

    public static UpdateController getInstance() {
        if (instance == null) {
            synchronized (UpdateController.class) {
                if (instance == null) {
                    instance = new UpdateController();
                }
            }
        }
        return instance;
    }

    public boolean hasUpdateInfo() {
        return updateInfo != null;
    }

    public boolean isSkippable() {
        return updateInfo.skippable;
    }

    public static final class UpdateInfo {
        public int versionCode;
        public boolean skippable;
    }
}
