/*
 * Corner size as a percent of the layout, rejected at construction outside 0 to 100. a returns
 * k_2.c(layoutSize) times percent over 100, so 25 gives a quarter of that value. Equality and
 * hashing use percent.
 */
package ui.shape

import c1.k_2
import k2.b_2

internal class PercentCornerSize(private val percent: Float) : CornerSize {
    init {
        require(!(percent < 0.0f || percent > 100.0f)) { "The percent should be in the range of [0, 100]" }
    }

    override fun a(layoutSize: Long, density: b_2): Float =
        k_2.c(layoutSize) * (percent / 100.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PercentCornerSize) return false

        if (!percent.equals(other.percent)) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $percent%)"
}
