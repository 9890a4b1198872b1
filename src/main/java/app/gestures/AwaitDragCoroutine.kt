/*
 * Carries a suspended awaitDragOrCancellation call across resumptions. Each resume stores the
 * incoming result, sets the top bit of stateFlags and calls that function again with this object
 * as continuation; the other fields keep the pointer scope and drag state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.g0_2

class AwaitDragCoroutine(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var pointerEvent: AwaitPointerEventScope? = null

    var dragState: g0_2? = null

    var result: Result<Any?> = Result.success(null)

    var stateFlags: Int = 0

    public override fun invokeSuspend(param: Result<Any?>): Any? {
        result = param
        stateFlags = stateFlags.or(Int.MIN_VALUE)
        return DragGestureDetectorKt.awaitDragOrCancellation(
            null,
            0L,
            this
        )
    }
}
