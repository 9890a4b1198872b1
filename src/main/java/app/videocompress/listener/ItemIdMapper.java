/*
 * Maps each FileItem to its name field; two files with equal names map to equal values.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.function.Function;

import listing.FileItem;

public final class ItemIdMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        FileItem fileItem = (FileItem) obj;
        int n = VideoCompressMainActivity.initialState;
        return fileItem.name;
    }
}
