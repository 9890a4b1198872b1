/*
 * No-argument supplier that returns the result of the static Og.f on each call.
 */
package ads.internal;

import com.inmobi.media.Og;

import ia0.a_2;

public final class LazyResultSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return Og.f();
    }
}
