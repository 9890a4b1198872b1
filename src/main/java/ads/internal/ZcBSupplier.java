/*
 * Function0 that returns the result of zc_2.b() on every invocation.
 */
package ads.internal;

import com.inmobi.media.zc_2;

import functions.Function0;

public final class ZcBSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return zc_2.b();
    }
}
