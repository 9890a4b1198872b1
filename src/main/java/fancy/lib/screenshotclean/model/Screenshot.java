package fancy.lib.screenshotclean.model;

import java.io.File;

/** A screenshot image file; two are equal when they name the same path. */
public final class Screenshot {
    public final String path;
    public final long size;
    public final long time;

    public Screenshot(File file) {
        path = file.getAbsolutePath();
        size = file.length();
        time = file.lastModified();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Screenshot && ((Screenshot) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
