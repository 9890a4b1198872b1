/*
 * Function0 that returns the result of o6_2.e() on every invocation.
 */
package ads.internal;

import com.inmobi.media.o6_2;

import functions.Function0;

public final class O6EProviderSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return o6_2.e();
    }
}
