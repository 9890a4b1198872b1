/*
 * Compression screen contract: the presenter shows the queued videos, then for each video its
 * start, progress and result entry, and finally the results list.
 */
package contract;

import java.util.ArrayList;
import java.util.List;

import listing.FileItem;
import listing.ListEntry;
import mvp.BaseView;

public interface ICompressingView extends BaseView {
    void onVideoStarted(FileItem item);

    void showCompressingVideos(ArrayList list);

    void showCompressResults(List<FileItem> list);

    void updateVideoProgress(FileItem item, int progress);

    void onVideoResult(ListEntry entry);
}
