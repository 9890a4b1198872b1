/*
 * Forwards a finished PixelCopy request to j_2.a together with the stored callback, the stored
 * bitmap and the PixelCopy result code.
 */
package app.task;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.vungle.ads.internal.util.j_2;

import callback.ResultCallback;

public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ResultCallback callback;
    public final Bitmap bitmap;

    public BitmapCopyListener(ResultCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        j_2.a(callback, bitmap, result);
    }
}
