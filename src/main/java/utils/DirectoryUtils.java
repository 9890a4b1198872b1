package utils;

import java.io.File;

/** Sizes and empties folders. */
public final class DirectoryUtils {
    private DirectoryUtils() {
    }

    /** The bytes of a file, or of all files under a folder. */
    public static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /** Deletes everything under a folder, or the file itself; the folder stays. */
    public static void deleteContents(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            file.delete();
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
