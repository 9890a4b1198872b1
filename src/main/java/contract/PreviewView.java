package contract;

import model.MediaItem;

import mvp.BaseView;

/** The photo compress preview: shows that a photo is being compressed, then its before/after pair. */
public interface PreviewView extends BaseView {
    void showPreviewLoading(MediaItem entity);

    void loadPreview(MediaItem entity);
}
