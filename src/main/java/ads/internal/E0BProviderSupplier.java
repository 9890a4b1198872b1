/*
 * Function0 that returns the result of E0.b() each time it is invoked.
 */
package ads.internal;

import com.inmobi.media.E0;

import functions.Function0;

public final class E0BProviderSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return E0.b();
    }
}
