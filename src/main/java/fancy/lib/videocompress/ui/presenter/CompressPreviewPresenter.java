/*
 * Fills in missing frame size and duration for a list of videos on a background executor, then
 * hands the list to the preview view through mainHandler. loadVideos copies the list and probes
 * only items that lack width, height or duration. It reads the view again before delivering.
 * readMetadata is public and static, so the compressing presenter reuses it for items it builds
 * itself.
 */
package fancy.lib.videocompress.ui.presenter;

import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.List;

import common.Executors;

import contract.IPreviewPresenter;
import contract.IPreviewView;

import listing.FileItem;

import logging.Logger;

import presenter.BasePresenter;

/**
 * Reads each chosen video's width (position), height (flags), rotation (state) and duration in ms
 * (modifiedTime) where they are not known yet, then hands the list to the preview screen.
 */
public class CompressPreviewPresenter extends BasePresenter<IPreviewView> implements IPreviewPresenter {
    public static final Logger logger = new Logger("CompressPreviewPresenter");

    @Override
    public void loadVideos(ArrayList list) {
        IPreviewView view = (IPreviewView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        // Works on a copy, so later changes to the caller's list don't reach the background loop.
        List<FileItem> items = new ArrayList<>(list);
        Executors.BACKGROUND.execute(() -> {
            for (FileItem item : items) {
                // Rotation is not checked: an item whose width, height and duration are all set
                // keeps whatever state it had.
                if (item.position <= 0 || item.flags <= 0 || item.modifiedTime <= 0) {
                    readMetadata(item);
                }
            }
            mainHandler.post(() -> {
                // The view read before the work may have detached in the meantime; the list goes
                // to the one attached now, or nowhere.
                IPreviewView current = (IPreviewView) this.view;
                if (current != null) {
                    current.showData(items);
                }
            });
        });
    }

    public static void readMetadata(FileItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If reading fails partway, fields set before the failure keep their new values and
            // the rest keep their old ones.
            retriever.setDataSource(item.path);
            item.position = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            item.flags = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            item.state = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            item.modifiedTime = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            logger.error("Fail to read " + item.path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing is held once reading failed.
            }
        }
    }

    private static int parse(String value) {
        try {
            // A null or non-numeric value becomes 0, so an item with no rotation tag gets state 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
