package fancy.lib.appmanager.model;

import java.io.File;

/** An APK file in the backup folder. */
public final class BackupApk {
    public final String filePath;
    public final String name;
    public final long size;

    public BackupApk(File file) {
        this.filePath = file.getAbsolutePath();
        this.name = file.getName();
        this.size = file.length();
    }
}
