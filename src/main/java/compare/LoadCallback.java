package compare;

import java.util.function.Consumer;

import fancy.lib.photocompress.ui.view.beforeafterlayout.BeforeAfterCompareView;

/** Puts the loaded pair on the compare view, then tells the consumer whether both could be read. */
public final class LoadCallback {
    public final BeforeAfterCompareView compareView;
    public final Consumer<Boolean> consumer;

    public LoadCallback(BeforeAfterCompareView compareView, Consumer<Boolean> consumer) {
        this.compareView = compareView;
        this.consumer = consumer;
    }

    public void onLoaded(ImageSource before, ImageSource after) {
        compareView.imageView.setImages(before, after);
        consumer.accept(before.bitmap != null && after.bitmap != null);
    }
}
