/*
 * Holds one untyped object that each entry point reads differently: get casts it to t70.a_2 and
 * passes it to AdResponseAdProcessCallback.b, while run casts it to a Cronet request callback.
 * Calling the entry point that does not match the stored object fails with ClassCastException.
 */
package app.core;

import io.bidmachine.AdResponseAdProcessCallback;

public final class CallbackWrapper implements DeferredValue, v70.b_2, org.chromium.net.impl.j_2.a_2 {
    public final Object atomBox;

    public CallbackWrapper(Object atomBox) {
        this.atomBox = atomBox;
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.b((t70.a_2) this.atomBox);
    }

    @Override
    public void run() throws Exception {
        org.chromium.net.impl.i_2.b_2 callback = (org.chromium.net.impl.i_2.b_2) this.atomBox;
        org.chromium.net.impl.i_2 request = callback.this$0;
        // compareAndSet from 1 to 4 makes onResponseStarted fire at most once, and only while the
        // request state is 1; any other state skips the call.
        if (request.f.compareAndSet(1, 4)) {
            callback.a.onResponseStarted(request, request.o);
        }
    }
}
