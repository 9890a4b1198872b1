package compare;

import fancy.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterImageView;

/** Reads both photos off the main thread, then hands them to the callback on the view's thread. */
public final class LoadImagesTask implements Runnable {
    public final BeforeAfterImageView imageView;
    public final ImageSource before;
    public final ImageSource after;
    public final LoadCallback callback;

    public LoadImagesTask(BeforeAfterImageView imageView, ImageSource before, ImageSource after, LoadCallback callback) {
        this.imageView = imageView;
        this.before = before;
        this.after = after;
        this.callback = callback;
    }

    @Override
    public void run() {
        int maxSize = Math.max(1080, Math.max(imageView.getWidth(), imageView.getHeight()));
        before.load(maxSize);
        after.load(maxSize);
        imageView.post(() -> callback.onLoaded(before, after));
    }
}
