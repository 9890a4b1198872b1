/*
 * Carries a suspended awaitLongPressOrCancellation call across resumptions. Each resume saves the
 * incoming result, sets the top bit of labelBits and re-calls that function with itself as
 * continuation, while the fields keep the pointer change and start holder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class AwaitLongPressCoroutine(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var pointerInput: PointerInputChange? = null

    var startRef: Ref.ObjectRef<PointerInputChange>? = null

    var resultValue: Result<Any?> = Result.success(null)

    var labelBits: Int = 0

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        this.resultValue = input
        this.labelBits = this.labelBits.or(Int.MIN_VALUE)
        return DragGestureDetectorKt.awaitLongPressOrCancellation(null, null, this)
    }
}
