/*
 * Casts its input to Throwable and maps it through i03.a.
 */
package app.core;

import ads_mobile_sdk.i03;

public final class ErrorMapper implements ij.e_2 {
    @Override
    public final Object apply(Object error) {
        return i03.a((Throwable) error);
    }
}
