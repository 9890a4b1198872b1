/*
 * Turns a list of file paths into FileItems off the main thread, shows them, and starts
 * compression through BackgroundTaskManager with this presenter as its callback. The level is 2
 * and replace is false unless the view is an Activity whose Intent carries them. Each callback
 * method forwards to the view attached when it runs. It drops the event when no view is attached,
 * so progress that arrives after the screen is gone reaches no one.
 */
package fancy.lib.videocompress.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.Executors;
import contract.ICompressingPresenter;
import contract.ICompressingView;
import listing.FileItem;
import listing.ListEntry;
import presenter.BasePresenter;
import taskmanager.BackgroundTaskManager;

/**
 * Compresses the videos handed to the compressing screen, at the level and replace choice in its
 * Intent ("vca:compress_level", "vca:save_replaced"), and relays progress and results to it.
 */
public class VideoCompressingPresenter extends BasePresenter<ICompressingView>
        implements ICompressingPresenter, BackgroundTaskManager.Callback {

    /**
     * Null when no view is attached; every method below checks for that before use.
     */
    private ICompressingView view() {
        return (ICompressingView) this.view;
    }

    @Override
    public void startCompress(ArrayList list) {
        ICompressingView view = view();
        // A detached view or a null list starts nothing.
        if (view == null || list == null) {
            return;
        }
        int level = 2;
        boolean saveReplaced = false;
        if (view instanceof Activity) {
            Intent intent = ((Activity) view).getIntent();
            level = intent.getIntExtra("vca:compress_level", 2);
            saveReplaced = intent.getBooleanExtra("vca:save_replaced", false);
        }
        // The preview screen sends each video's path (VideoPathMapper); its duration, frame size and
        // rotation are read from the file, off the main thread (the view shows the list on its UI thread).
        int compressLevel = level;
        boolean replace = saveReplaced;
        Executors.BACKGROUND.execute(() -> {
            ArrayList<FileItem> videos = new ArrayList<>();
            // Each element must be a String path, or the cast fails on the background thread.
            for (Object path : list) {
                File file = new File((String) path);
                // File.length and lastModified return 0 for a missing file, so such a path still
                // enters the list, with zero size.
                FileItem item = new FileItem(file.getName(), file.getPath(), file.length(), file.lastModified(), 0L, 0, 0);
                CompressPreviewPresenter.readMetadata(item);
                videos.add(item);
            }
            view.showCompressingVideos(videos);
            // Compression starts only after every item has been probed and the list shown.
            BackgroundTaskManager.getInstance(view.getContext()).compress(videos, compressLevel, replace, this);
        });
    }

    @Override
    public void cancelCompressing() {
        ICompressingView view = view();
        if (view != null) {
            // Looks the manager up again from the view's context; with no view attached, nothing
            // is cancelled.
            BackgroundTaskManager.getInstance(view.getContext()).cancel();
        }
    }

    @Override
    public void onVideoStarted(FileItem item) {
        ICompressingView view = view();
        if (view != null) {
            view.onVideoStarted(item);
        }
    }

    @Override
    public void onProgress(FileItem item, int percent) {
        ICompressingView view = view();
        if (view != null) {
            view.updateVideoProgress(item, percent);
        }
    }

    @Override
    public void onVideoResult(ListEntry entry) {
        ICompressingView view = view();
        if (view != null) {
            view.onVideoResult(entry);
        }
    }

    @Override
    public void onAllDone(List<FileItem> videos) {
        ICompressingView view = view();
        if (view != null) {
            view.showCompressResults(videos);
        }
    }
}
