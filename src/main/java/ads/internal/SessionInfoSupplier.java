/*
 * No-argument supplier that returns the result of the static Wj.c on each call.
 */
package ads.internal;

import com.inmobi.media.Wj;

import ia0.a_2;

public final class SessionInfoSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return Wj.c();
    }
}
