/*
 * Pairs a consumed flag with an optional action; CONSUMED and IGNORED are shared instances that
 * carry no action.
 */
package app.ui.util

/**
 * 结果：是否已消费 + 可选的动作。
 */
class Outcome(
    /** 是否已消费。 */
    val consumed: Boolean,
    /** 可选的动作。 */
    val action: OutcomeAction?,
) {
    companion object {
        /** 已消费，无动作。 */
        val CONSUMED = Outcome(consumed = true, action = null)

        /** 未消费，无动作。 */
        val IGNORED = Outcome(consumed = false, action = null)
    }
}
