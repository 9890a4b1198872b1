/*
 * A one-shot layout listener: on the first layout change it unregisters itself from view, then
 * resumes the continuation with the laid-out view.
 */
package app.ui.util

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LayoutChangeListener(
    val view: View,
    val continuation: CancellableContinuation<View>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first keeps a later layout pass from resuming the continuation a second
        // time.
        view.removeOnLayoutChangeListener(this)
        continuation.resume(v)
    }
}
