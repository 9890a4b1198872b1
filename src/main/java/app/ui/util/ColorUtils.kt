/*
 * Converts between alpha bytes and floats, and guards list indices by throwing on out-of-range
 * values. It also implements ValueProvider through zza.
 */
package app.ui.util

import android.graphics.Color
import ch.ValueProvider
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzfy

/**
 * ColorUtils — alpha conversion and index bounds helpers.
 */
object ColorUtils : ValueProvider {

    /**
     * Color.alpha takes the top byte of a color int, so 0x80FF0000 gives 128; that byte goes to
     * CommonUtils.normalize along with 255 and 0.
     */
    fun alphaToFloat(alpha: Int): Float = CommonUtils.normalize(Color.alpha(alpha), 255.0f, 0.0f)

    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, this accepts index == size, so 3 is accepted for size 3.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, so from -1, to 0 throws IndexOutOfBounds, while from 3,
        // to 1, size 5 throws IllegalArgument.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Adding 0.5 rounds to the nearest value, so 0.5 gives 128; inputs outside 0..1 give results
     * outside 0..255.
     */
    fun floatToAlpha(alpha: Float): Int = (alpha * 255.0f + 0.5f).toInt()

    override fun zza(): Any {
        zzfy.a
        return zzpc.zzW().toInt()
    }
}
