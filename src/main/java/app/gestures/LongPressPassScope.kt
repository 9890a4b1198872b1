package app.gestures

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block used while waiting for a long press.
 *
 * It reads pointer events from [pointerInputScope] until every pointer is up, a change is
 * consumed or out of bounds, or no pointer is left pressed. [startRef] follows the pointer
 * that is held down and [endRef] the latest change of that pointer.
 *
 * @param pointerInputScope Scope the pointer events are read from
 * @param startRef Holder for the pointer currently held down
 * @param endRef Holder for the latest change of that pointer
 */
class LongPressPassScope(
    private val pointerInputScope: PointerInputScope,
    private val startRef: Ref.ObjectRef<PointerInputChange>,
    private val endRef: Ref.ObjectRef<PointerInputChange>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pointerInputScope.awaitPointerEventScope {
            var consumed = false
            // The flag is checked only here, so an iteration that sets it still awaits the Final
            // pass and updates the refs.
            while (!consumed) {
                // Main pass: stop when all pointers are up, or a change is consumed or out of bounds
                val eventResult = awaitPointerEvent(PointerEventPass.Main)
                // all is true on an empty change list, so an event without changes also ends the
                // wait.
                if (eventResult.changes.all { it.changedToUpIgnoreConsumed() }) {
                    consumed = true
                }
                if (eventResult.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                    consumed = true
                }

                // Final pass: stop when a change has been consumed
                val finalResult = awaitPointerEvent(PointerEventPass.Final)
                if (finalResult.changes.any { it.isConsumed }) {
                    consumed = true
                }

                if (DragGestureDetectorKt.isPointerUp(eventResult, startRef.element.id.value)) {
                    // find the pointer that is still pressed
                    val pressedRef = eventResult.changes.firstOrNull { it.pressed }
                    if (pressedRef != null) {
                        startRef.element = pressedRef
                        endRef.element = pressedRef
                    } else {
                        // No pointer is left pressed, so there is nothing to track and the wait
                        // ends.
                        consumed = true
                    }
                } else {
                    // endRef becomes null when this event has no change for the tracked pointer.
                    endRef.element = eventResult.changes.firstOrNull { it.id == startRef.element.id }
                }
            }
        }
    }
}
