/*
 * No-argument supplier that returns the result of the static P9.b on each call.
 */
package ads.internal;

import com.inmobi.media.P9;

import ia0.a_2;

public final class PowerStateSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return P9.b();
    }
}
