/*
 * One-argument function whose behaviour is set by kind. Kind 0 unboxes the value as a Boolean and
 * forwards it, with the Ee target, to Ee.a. Any other kind hands the value to a Sink and then
 * returns MainThreadExecutor.INSTANCE.
 */
package ads.internal;

import com.inmobi.media.Ee;

import functions.Function1;

import runtime.MainThreadExecutor;

import signal.Signal;

import sink.Sink;

public final class BooleanSubscriberFunction implements Function1 {
    public final int kind;
    public final Object target;

    public BooleanSubscriberFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null value makes the unboxing throw NullPointerException.
                return Ee.a((Ee) target, ((Boolean) value).booleanValue());
            default:
                Sink sink = (Sink) target;
                // Only Signal values get state 4 set before they reach the sink; any other value
                // is passed on unchanged.
                if (value instanceof Signal) {
                    ((Signal) value).setState(4);
                }
                sink.accept(value);
                return MainThreadExecutor.INSTANCE;
        }
    }
}
