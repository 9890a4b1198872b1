/*
 * Holds a name with a possibly null value, compared by both fields.
 */
package app.viewutil

data class ValueElement(val name: String, val value: Any?)
