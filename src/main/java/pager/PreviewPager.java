package pager;

/** The photo compress preview's strip of photos. */
public interface PreviewPager {
    /** Told which photo the strip settled on. */
    interface CallbackConsumer {
        void openPreviewAt(int position);
    }
}
