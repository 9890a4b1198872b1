/*
 * Dispatches a one-argument callback on the selector a: 0 passes args to WebViewAdPlayer.i as a
 * StorageEventInfo. Any other value logs a DataStore CorruptionException and returns empty
 * preferences.
 */
package com.unity3d.ads.adplayer

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import com.unity3d.services.core.device.StorageEventInfo
import storage.DataStoreWrapper

class r_2(val b: Any, val a: Int) : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? =
        when (a) {
            0 -> WebViewAdPlayer.i(b as WebViewAdPlayer, args as StorageEventInfo)
            else -> {
                // For any nonzero selector, b must be a DataStoreWrapper and args a
                // CorruptionException, or these casts throw ClassCastException.
                val store = b as DataStoreWrapper
                val ex = args as CorruptionException
                Log.w(
                    DataStoreWrapper::class.simpleName,
                    "CorruptionException in " + store.name + " DataStore running in process "
                            + android.os.Process.myPid(),
                    ex
                )
                emptyPreferences()
            }
        }
}
