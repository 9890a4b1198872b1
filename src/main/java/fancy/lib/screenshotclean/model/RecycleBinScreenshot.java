package fancy.lib.screenshotclean.model;

import fancy.lib.similarphoto.model.RecycleBinPhoto;

import java.io.File;

/** A screenshot in the screenshot recycle bin: its row and the file it is kept in. */
public final class RecycleBinScreenshot {
    public final RecycleBinPhoto photo;
    public final File file;

    public RecycleBinScreenshot(RecycleBinPhoto photo, File file) {
        this.photo = photo;
        this.file = file;
    }
}
