package compare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import logging.Logger;

/** One side of the before/after compare: the photo file and its bitmap, scaled down to fit the view. */
public final class ImageSource {
    public static final Logger logger = new Logger("ImageSource");
    public final String path;
    public Bitmap bitmap;
    public int width;
    public int height;
    public int sampleSize = 1;

    public ImageSource(String path) {
        this.path = path;
    }

    /** Decodes the file so that neither side is much larger than maxSize; false when it cannot be read. */
    public boolean load(int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
        sampleSize = 1;
        while (Math.max(width, height) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap != null;
    }

    public void dump() {
        logger.debug("Path: " + path + ", size: " + width + "x" + height + ", sample: " + sampleSize
                + ", bitmap: " + (bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }
}
