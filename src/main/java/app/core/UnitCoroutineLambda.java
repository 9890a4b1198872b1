/*
 * Two-argument suspend lambda whose body does no work. invoke builds a new instance for the
 * completion, and invokeSuspend passes the result to t90.s_2.b and returns t90.g0_2.a.
 */
package app.core;

public final class UnitCoroutineLambda extends aa0.j_2 implements ia0.p_2 {
    public UnitCoroutineLambda(int arity, y90.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final y90.e_2 create(Object value, y90.e_2 completion) {
        return new UnitCoroutineLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // value is cast to t90.g0_2, so any other type fails; create builds the instance from the
        // completion alone, with arity 2.
        return ((UnitCoroutineLambda) create((t90.g0_2) value, (y90.e_2) completion)).invokeSuspend(t90.g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z90.a_2 suspended = z90.a_2.COROUTINE_SUSPENDED;
        t90.s_2.b(result);
        return t90.g0_2.a;
    }
}
