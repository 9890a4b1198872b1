/*
 * A Glide bitmap transformation. It scales the source by the larger of the width and height ratios
 * so it covers the output size, centres it horizontally, keeps its top edge and draws it into a
 * bitmap taken from Glide's pool. The fixed ID drives the disk cache key, equality and hash, so
 * every instance counts as the same transformation.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Fills the tab's thumbnail view with the top of the page shot: scaled to cover the view, cut at
 * the bottom and evenly at the sides.
 */
public final class ThumbnailTransformation extends BitmapTransformation {
    private static final String ID = "transform.ThumbnailTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width == outWidth && height == outHeight) {
            // An exact size match returns the input itself, so no pooled bitmap is taken.
            return toTransform;
        }
        // Example: a 1080x1920 shot into 300x200 gives max(0.278, 0.104) = 0.278, so the scaled
        // image is 300x533 and rows below 200 are cut.
        float scale = Math.max((float) outWidth / width, (float) outHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Shifts left by half the extra width so both sides lose the same amount, and y stays 0 so
        // the top is kept. Example: a 1000x500 shot into 300x300 scales by 0.6 to 600x300 and
        // shifts by -150.
        matrix.postTranslate((outWidth - width * scale) / 2f, 0f);
        // getConfig can be null, in which case ARGB_8888 is used.
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
