/*
 * Function0 that returns the result of He.g() on every invocation.
 */
package ads.internal;

import com.inmobi.media.He;

import functions.Function0;

public final class HeSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return He.g();
    }
}
