package ads.internal

import com.inmobi.media.ci_2

object LogBuilder {
    // Only tag is required to be non-null; message is not used otherwise.
    @JvmStatic
    fun buildString(tag: String, message: String?, prefix: String, value: ci_2?, suffix: String?): StringBuilder {
        // StringBuilder.append writes a null value or suffix as the text "null".
        val sb = StringBuilder(prefix)
        sb.append(value)
        sb.append(suffix)
        return sb
    }
}
