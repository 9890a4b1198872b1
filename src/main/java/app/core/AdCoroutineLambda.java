/*
 * A suspend lambda of one argument whose body does no work. invoke builds a fresh instance bound
 * to the given completion and runs invokeSuspend, which passes the incoming result to t90.s_2.b
 * and then returns t90.g0_2.a.
 */
package app.core;

public final class AdCoroutineLambda extends aa0.j_2 implements ia0.l {
    public AdCoroutineLambda(int arity, y90.e_2 completion) {
        super(arity, completion);
    }

    @Override
    public final y90.e_2 create(y90.e_2 completion) {
        return new AdCoroutineLambda(1, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return new AdCoroutineLambda(1, (y90.e_2) completion).invokeSuspend(t90.g0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        z90.a_2 suspended = z90.a_2.COROUTINE_SUSPENDED;
        t90.s_2.b(result);
        return t90.g0_2.a;
    }
}
