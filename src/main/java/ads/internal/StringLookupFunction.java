/*
 * Function1 that casts its argument to String and returns the result of Lg.a applied to it.
 */
package ads.internal;

import com.inmobi.media.Lg;

import functions.Function1;

public final class StringLookupFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object value) {
        return Lg.a((String) value);
    }
}
