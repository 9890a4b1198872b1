package fancy.lib.appmanager.ui.presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.Executors;
import fancy.lib.appmanager.model.BackupApk;
import logging.Logger;
import mvp.BaseView;
import presenter.BasePresenter;

/** Lists the APKs in the backup folder and deletes them. */
public class AppBackupManagerPresenter extends BasePresenter<AppBackupManagerPresenter.View> {
    public static final Logger LOG = Logger.forClass(AppBackupManagerPresenter.class);

    @Override
    public void onViewAttached(BaseView view) {
        load();
    }

    /** Reads the backup folder in the background and shows its APKs, newest first. */
    public void load() {
        Executors.BACKGROUND.execute(() -> {
            List<BackupApk> apks = loadBackups(AppManagerPresenter.getBackupDir());
            mainHandler.post(() -> {
                if (view != null) {
                    ((View) view).showBackups(apks);
                }
            });
        });
    }

    public static List<BackupApk> loadBackups(File dir) {
        List<BackupApk> apks = new ArrayList<>();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".apk"));
        if (files != null) {
            List<File> sorted = new ArrayList<>();
            Collections.addAll(sorted, files);
            Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : sorted) {
                apks.add(new BackupApk(file));
            }
        }
        return apks;
    }

    /** Deletes one backup APK, then shows the list again. Runs off the main thread. */
    public void deleteBackup(String filePath) {
        if (!new File(filePath).delete()) {
            LOG.warn("Fail to delete " + filePath);
        }
        mainHandler.post(this::load);
    }

    /** The backup manager screen. */
    public interface View extends BaseView {
        void showBackups(List<BackupApk> apks);
    }
}
