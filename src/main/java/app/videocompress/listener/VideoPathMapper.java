/*
 * Function that returns a FileItem's path string; any other argument type throws
 * ClassCastException.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import listing.FileItem;
import logging.Logger;

import java.util.function.Function;

public final class VideoPathMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        FileItem fileItem = (FileItem) obj;
        Logger logger = VideoCompressPreviewActivity.logger;
        // StartCompressClickListener sends these paths as the video list.
        return fileItem.path;
    }
}
