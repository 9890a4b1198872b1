/*
 * Wraps a string so that toString yields exactly that string.
 */
package app.ui.util

class Label(val value: String) {
    override fun toString(): String = value
}
