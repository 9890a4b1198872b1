package app.core;

import android.graphics.Bitmap;

/**
 * The last tab thumbnail taken, kept in memory so the tab grid can show it before its file is
 * written.
 */
public final class ThumbnailHolder {
    public static volatile long tabId = -1L;
    public static volatile Bitmap bitmap;

    private ThumbnailHolder() {
    }
}
