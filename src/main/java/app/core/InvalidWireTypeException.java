/*
 * dg1 subtype thrown with a fixed message about an invalid wire type.
 */
package app.core;

import ads_mobile_sdk.dg1;

public final class InvalidWireTypeException extends dg1 {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
