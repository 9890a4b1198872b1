/*
 * Suspend block that finishes with VoidResult.INSTANCE and does no work of its own, whether it is
 * called directly through invoke or resumed through invokeSuspend.
 */
package app.core;

import continuation.SuspendBlock;
import coroutine.ResumeHandle;
import function.UnaryFunction;
import lang.ResultChecks;
import lang.VoidResult;
import suspension.SuspendMarker;

public final class NoOpSuspendTask extends SuspendBlock implements UnaryFunction {
    public NoOpSuspendTask(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion) {
        // Each call yields a separate arity-1 task bound to the given completion.
        return new NoOpSuspendTask(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        ResumeHandle completion = (ResumeHandle) obj;
        new NoOpSuspendTask(1, completion);
        VoidResult result = VoidResult.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // obj is the value the block resumes with; it goes through throwOnFailure, and
        // VoidResult.INSTANCE is then returned whatever obj held.
        ResultChecks.throwOnFailure(obj);
        return VoidResult.INSTANCE;
    }
}
