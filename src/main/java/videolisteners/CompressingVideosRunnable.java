/*
 * Refreshes the compressing screen from a given list on whatever thread runs it. It copies the
 * list into the activity's videoList, shows a count of VideoCompressingActivity.initialState over
 * the list size, and binds each of the activity's progress views to the list item at the same
 * position.
 */
package videolisteners;

import java.util.ArrayList;
import java.util.Locale;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

/** Shows the videos about to be compressed: the count and the first thumbnails, all at 0%. */
public final class CompressingVideosRunnable implements Runnable {
    public final VideoCompressingActivity activity;
    public final ArrayList list;

    public CompressingVideosRunnable(VideoCompressingActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        activity.videoList.clear();
        activity.videoList.addAll(list);
        activity.countText.setText(String.format(Locale.getDefault(), "%d/%d", VideoCompressingActivity.initialState,
                activity.videoList.size()));
        for (int i = 0; i < activity.progressViews.size(); i++) {
            // Progress views past the end of the list are bound with null. Each element is cast to
            // listing.FileItem, so an element of another type throws ClassCastException.
            activity.bindProgressView(i < list.size() ? (listing.FileItem) list.get(i) : null, i);
        }
    }
}
