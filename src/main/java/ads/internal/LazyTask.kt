/*
 * Runs one of two deferred computations chosen by mode, casting its three untyped slots to the
 * types that mode needs. Mode 0 delegates to Fl.b. Any other value builds a list of the source's
 * entries followed by the entries collected from slots.
 */
package ads.internal

import androidx.compose.runtime.h_2
import app.anchors.PositionAnchor
import app.collections.CollectionUtils
import app.collections.ListFactory
import app.sources.TraceSource
import app.tracing.TraceCollector
import app.tracing.TraceEntry
import com.inmobi.media.Fl
import kotlin.jvm.internal.d0_2
import org.xmlpull.v1.XmlPullParser

class LazyTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.mode) {
            0 -> return Fl.b(this.first as XmlPullParser, this.second as Fl, this.third as d0_2)
            else -> {
                val anchor = this.first as PositionAnchor?
                val slots = this.second as h_2
                val source = this.third as TraceSource
                if (anchor != null) {
                    // Passes the anchor's distance from t: if c gives 10 and t is 4, a receives 6.
                    // t is read only after this call.
                    slots.a(slots.c(anchor) - slots.t)
                }
                val currentPosition = slots.t
                var position: Int? = null
                val entries = TraceCollector.collect(slots, null, currentPosition, null)
                val lastEntry = CollectionUtils.peekOrNull(entries) as TraceEntry?
                if (lastEntry != null) {
                    position = lastEntry.position
                }
                var sourceEntries = source.entriesAt(position)
                if (position != null && !sourceEntries.isEmpty()) {
                    // The leading entry has to be a non-null TraceEntry.
                    CollectionUtils.peek(sourceEntries) as TraceEntry
                    val remaining = CollectionUtils.dropItems(1, sourceEntries)
                    // Drops the head entry and appends a TraceEntry built from null and position,
                    // so [A, B] becomes [B, (null, position)].
                    sourceEntries = CollectionUtils.concat(remaining, ListFactory.of(TraceEntry(null, position)))
                }
                return CollectionUtils.concat(sourceEntries, entries)
            }
        }
    }
}
