package fancy.lib.photocompress.ui.presenter;

import android.content.Context;

import java.io.File;

import app.photo2.JalriViaController;

import common.Executors;

import contract.PreviewPresenter;
import contract.PreviewView;

import model.MediaItem;

import presenter.BasePresenter;

/**
 * Trial-compresses the photo at the chosen quality into the cache (compressedPath and
 * compressedSize of the item; an empty path when it fails) and hands it back to the preview.
 */
public class PhotoCompressPreviewPresenter extends BasePresenter<PreviewView> implements PreviewPresenter {

    @Override
    public void loadPreview(MediaItem item, int quality) {
        PreviewView view = (PreviewView) this.view;
        if (view == null) {
            return;
        }
        view.showPreviewLoading(item);
        Context context = view.getContext();
        File output = new File(new File(context.getCacheDir(), "photo_compress_preview"), item.id + "_" + quality);
        Executors.BACKGROUND.execute(() -> {
            boolean done = JalriViaController.compressImage(item.path, quality, output,
                    JalriViaController.getCompressFormat(item));
            item.compressedPath = done ? output.getPath() : "";
            item.compressedSize = done ? output.length() : 0L;
            mainHandler.post(() -> {
                PreviewView current = (PreviewView) this.view;
                if (current != null) {
                    current.loadPreview(item);
                }
            });
        });
    }
}
