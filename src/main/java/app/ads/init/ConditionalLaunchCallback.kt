/*
 * Reacts to a launch input: a true shouldLaunch starts a ConditionalLaunchBlock for the owner and
 * tag on the core's scope and dispatcher context.
 */
package app.ads.init

import concurrent.Launcher
import engine.InputHandler
import flow.LaunchInput

class ConditionalLaunchCallback(
    @JvmField val owner: AdController,
    @JvmField val tag: String
) : InputHandler {

    override fun onInput(value: Any?) {
        val input = value as LaunchInput
        val owner = this.owner
        val core = owner.core
        if (input.shouldLaunch) {
            // 2 marks the start argument as left at its default
            Launcher.launch(core.getScope(), core.dispatcherProvider.getContext(), null, ConditionalLaunchBlock(owner, tag, null, input), 2)
        }
        // The listener hears of every input, whether a launch started or not.
        val launchListener = owner.launchListener
        launchListener?.onLaunchHandled()
    }
}
