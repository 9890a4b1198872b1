/*
 * Provides lerp, which forwards to AesCmacSerializer.interpolate with the arguments b, a, t, a in
 * that order. It also implements ValueProvider through zza.
 */
package app.ui.util

import app.crypto.serializers.AesCmacSerializer
import ch.ValueProvider
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.measurement.internal.zzfy

object InterpolationUtils : ValueProvider {

    fun lerp(a: Float, b: Float, t: Float): Float = AesCmacSerializer.interpolate(b, a, t, a)

    override fun zza(): Any {
        zzfy.a
        return zzpc.zzC()
    }
}
