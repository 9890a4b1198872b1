/*
 * No-argument supplier that returns the result of the static Ji.a on each call.
 */
package ads.internal;

import com.inmobi.media.Ji;

import ia0.a_2;

public final class ConfigSupplier implements a_2 {
    @Override // ia0.a_2
    public final Object invoke() {
        return Ji.a();
    }
}
