/*
 * Compares unsigned byte values in an array against an int pattern, either from the array's start
 * or from offset 8. It also implements ValueProvider through zza.
 */
package app.ui.util

import flags.FlagSupplier as ValueProvider
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzfy

/**
 * ByteMatcher — byte-pattern helpers.
 */
object ByteMatcher : ValueProvider {

    /** Checks [pattern] against the bytes starting at offset 8. */
    fun matchesAt8(bytes: ByteArray, vararg pattern: Int): Boolean {
        // The array needs at least 8 + pattern.size bytes, so an empty pattern matches any array
        // of 8 or more bytes.
        if (bytes.size < 8 + pattern.size) {
            return false
        }
        // Masking with 0xFF makes byte -1 compare as 255.
        return pattern.indices.all { index ->
            (bytes[8 + index].toInt() and 0xFF) == pattern[index]
        }
    }

    fun matchesPrefix(bytes: ByteArray, vararg pattern: Int): Boolean {
        // An empty pattern always matches.
        if (bytes.size < pattern.size) {
            return false
        }
        return pattern.indices.all { index ->
            (bytes[index].toInt() and 0xFF) == pattern[index]
        }
    }

    override fun zza(): Any {
        zzfy.a
        return zzpc.zzB().toInt()
    }
}
