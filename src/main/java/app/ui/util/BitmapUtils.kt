/*
 * Recycles a bitmap, discarding any exception that recycle throws.
 */
package app.ui.util

import android.graphics.Bitmap

/**
 * BitmapUtils — bitmap helpers.
 */
object BitmapUtils {

    fun recycleQuietly(bitmap: Bitmap) {
        runCatching {
            bitmap.recycle()
        }
    }
}
