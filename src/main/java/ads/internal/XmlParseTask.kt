/*
 * Defers a call to Fl.a. Its argument order differs from construction order: parser, firstRef,
 * owner, secondRef.
 */
package ads.internal

import com.inmobi.media.Fl
import kotlin.jvm.internal.d0_2
import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
    @JvmField val parser: XmlPullParser,
    @JvmField val owner: Fl,
    @JvmField val firstRef: d0_2,
    @JvmField val secondRef: d0_2
) : () -> Any? {

    override fun invoke(): Any? {
        return Fl.a(this.parser, this.firstRef, this.owner, this.secondRef)
    }
}
