package fileops;

import java.io.File;

/**
 * Folder helpers.
 */
public final class DirectoryUtils {

    private DirectoryUtils() {
    }

    /**
     * Creates the folder the file goes into; false when it is missing and cannot be made.
     */
    public static boolean ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
