/*
 * Corner size given in dp; equality compares size through d_2.a, hashing uses size, and toString
 * prints it with a dp suffix.
 */
package ui.shape

import k2.b_2
import k2.d_2

internal class DpCornerSize(private val size: Float) : CornerSize {
    override fun a(layoutSize: Long, density: b_2): Float =
        density.a0(size)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is DpCornerSize &&
            d_2.a(size, other.size)
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $size.dp)"
}
