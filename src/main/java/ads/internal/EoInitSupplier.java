/*
 * Function0 that returns the result of Eo.a() on every invocation.
 */
package ads.internal;

import com.inmobi.media.Eo;

import functions.Function0;

public final class EoInitSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return Eo.a();
    }
}
