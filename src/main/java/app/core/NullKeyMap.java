/*
 * e63 subclass whose put accepts only a null key and passes the value to a(); any non-null key
 * throws ClassCastException.
 */
package app.core;

import ads_mobile_sdk.e63;

public final class NullKeyMap extends e63 {
    public NullKeyMap() {
        super();
    }

    @Override
    public Object put(Object domain, Object result) {
        if (domain != null) {
            throw new ClassCastException();
        }
        return this.a(result);
    }
}
