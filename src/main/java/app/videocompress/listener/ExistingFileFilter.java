/*
 * Predicate over FileItem objects that passes only items whose path names a file existing on disk
 * at test time; other argument types throw ClassCastException.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import listing.FileItem;
import logging.Logger;

import java.io.File;
import java.util.function.Predicate;

public final class ExistingFileFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        FileItem fileItem = (FileItem) obj;
        Logger logger = VideoCompressPreviewActivity.logger;
        return new File(fileItem.path).exists();
    }
}
