/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 passes an AdMetaInfo to W1.a. Any other
 * kind shows a loaded Bitmap in the ImageFragment that owns the given BitmapCallback. Target and
 * argument must match the types that the selected branch casts to.
 */
package ads.internal;

import android.graphics.Bitmap;

import callbacks.BitmapCallback;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1;

import preview.ImageFragment;

public final class BitmapRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BitmapRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                W1.a((W1) target, (AdMetaInfo) argument);
                return;
            default:
                BitmapCallback callback = (BitmapCallback) target;
                Bitmap bitmap = (Bitmap) argument;
                ImageFragment fragment = (ImageFragment) callback.owner;
                // A fragment that is detached from its activity is left untouched, so a bitmap
                // that arrives late is dropped rather than shown.
                if (!fragment.isDetached()) {
                    fragment.imageView.setImageBitmap(bitmap);
                    // 0 is View.VISIBLE, so the image view becomes visible only once it already
                    // holds the bitmap.
                    fragment.imageView.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
