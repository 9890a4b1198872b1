package app.ui.util

/**
 * 一个带 [key] 的实体。
 */
interface Keyed {
    /**
     * Implementations expose a string key; nothing here enforces uniqueness.
     */
    val key: String
}
