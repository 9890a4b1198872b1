package fancy.lib.whatsappcleaner.model;

import java.io.File;

/** A file found by the cleaner; two FileInfos are equal when they name the same path. */
public final class FileInfo {
    public final String name;
    public final String path;
    public final long size;
    public final long time;

    public FileInfo(File file) {
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.time = file.lastModified();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileInfo && ((FileInfo) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
