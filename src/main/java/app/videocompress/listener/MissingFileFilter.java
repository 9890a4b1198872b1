/*
 * Keeps FileItems whose path still exists on disk. As a side effect, any missing one is removed
 * from the activity's allItems, so filtering with it also prunes that list.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.io.File;
import java.util.function.Predicate;

import listing.FileItem;

public final class MissingFileFilter implements Predicate {
    public final VideoCompressMainActivity activity;

    public MissingFileFilter(VideoCompressMainActivity videoCompressMainActivity) {
        this.activity = videoCompressMainActivity;
    }

    @Override
    public final boolean test(Object obj) {
        FileItem fileItem = (FileItem) obj;
        int n = VideoCompressMainActivity.initialState;
        if (new File(fileItem.path).exists()) {
            return true;
        }
        this.activity.allItems.remove(fileItem);
        return false;
    }

}
