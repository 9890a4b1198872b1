/*
 * No-argument supplier that returns the result of the static K2.b on each call.
 */
package ads.internal;

import com.inmobi.media.K2;

import ia0.a_2;

public final class ResultSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return K2.b();
    }
}
