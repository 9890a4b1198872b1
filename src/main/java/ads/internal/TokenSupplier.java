/*
 * No-argument supplier that returns the result of the static ti_2.a on each call.
 */
package ads.internal;

import com.inmobi.media.ti_2;

import ia0.a_2;

public final class TokenSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return ti_2.a();
    }
}
