/*
 * Function0 that returns the result of e_2.a() on every invocation.
 */
package ads.internal;

import com.inmobi.media.e_2;

import functions.Function0;

public final class EAFactorySupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return e_2.a();
    }
}
