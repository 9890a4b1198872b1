/*
 * Declares a name callback whose default body does nothing, so implementors may leave it out.
 */
package ads.preload

import com.google.android.gms.common.annotation.KeepForSdk

@KeepForSdk
interface NameListener {
    fun onNameReceived(name: String) {}
}
