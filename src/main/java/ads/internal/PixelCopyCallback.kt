/*
 * Forwards a PixelCopy result code to qg_2.a, together with the stored resultRef and target.
 */
package ads.internal

import android.view.PixelCopy
import com.inmobi.media.qg_2
import kotlin.jvm.internal.d0_2

class PixelCopyCallback(
    @JvmField val resultRef: d0_2,
    @JvmField val target: qg_2
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        qg_2.a(this.resultRef, this.target, copyResult)
    }
}
