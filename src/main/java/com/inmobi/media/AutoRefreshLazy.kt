package com.inmobi.media

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * @property value Postponed object that has already been preloaded asynchronously
 * @property refreshLogic Preloading logic
 * @property alwaysRefresh If set to false, value will be preloaded through refreshLogic only once
 * @property refreshNow If set to true, preloading will be started when constructing the object.
 */
class AutoRefreshLazy(
    @Volatile var value: Any?,
    private val refreshLogic: () -> Unit,
    private val alwaysRefresh: Boolean = false,
    refreshNow: Boolean = false,
) {
    private var refreshed: Boolean = false
    private val refreshing: AtomicBoolean = AtomicBoolean(false)

    init {
        if (refreshNow) {
            refresh()
        }
    }

    fun refresh() {
        // Only one refresh runs at a time. Calls made while one is in flight are dropped, not
        // queued.
        if (refreshing.compareAndSet(false, true)) {
            // Set before refreshLogic finishes, so without alwaysRefresh no second refresh starts,
            // even if the first is still running.
            refreshed = true
            CoroutineScopes.backgroundScope.launch {
                try {
                    refreshLogic()
                } finally {
                    // Runs even if refreshLogic throws, so later refreshes can still start.
                    refreshing.compareAndSet(true, false)
                }
            }
        }
    }

    operator fun getValue(
        t: Any?,
        property: KProperty<*>
    ): Any? {
        if (alwaysRefresh || !refreshed) {
            refresh()
        }
        // Does not wait for a refresh, so this may still return the old value.
        return value
    }
}
