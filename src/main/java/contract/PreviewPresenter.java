package contract;

import model.MediaItem;

/** Compresses one photo at the chosen quality for the preview. */
public interface PreviewPresenter {
    void loadPreview(MediaItem item, int quality);
}
