/*
 * Function1 that unboxes an Integer argument and returns the result of d6_2.a applied to it; a
 * null argument throws NullPointerException.
 */
package ads.internal;

import com.inmobi.media.d6_2;

import functions.Function1;

public final class IntegerToD6Function implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object value) {
        return d6_2.a(((Integer) value).intValue());
    }
}
