/*
 * Lazily builds a log message saying a tracking failure is being sent to the server, with the
 * error appended.
 */
package io.bidmachine;

public final class i1_2 implements lazy.ValueProvider {

    public final errors.AdError a;

    public i1_2(errors.AdError failure) {
        this.a = failure;
    }

    @Override
    public final Object get() {
        return "Dispatching tracking fail to server - " + a;
    }
}
