/*
 * Carries a file's last-modified time from a source path to a target file in a small mutable
 * holder.
 */
package fileutil;

import java.io.File;

public final class FileUtils {
    /** The attributes of a file that a copy keeps: its last-modified time. */
    public static FileAttributes readAttributes(String path) {
        FileAttributes attributes = new FileAttributes();
        attributes.lastModified = new File(path).lastModified();
        return attributes;
    }

    public static void writeAttributes(File file, FileAttributes attributes) {
        // File.lastModified gives 0 for a missing or unreadable source, so a zero time is never
        // written back.
        if (attributes != null && attributes.lastModified > 0) {
            file.setLastModified(attributes.lastModified);
        }
    }

    public static final class FileAttributes {
        public long lastModified;
    }
}
