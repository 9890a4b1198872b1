/*
 * Interface exposing zp0.a as the constant DEFAULT_VALUE for implementers and callers.
 */
package app.core;

import ads_mobile_sdk.zp0;

public interface DefaultValueHolder {

    zp0 DEFAULT_VALUE = zp0.a;
}
