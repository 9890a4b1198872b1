/*
 * Subclass that passes the slot count straight to its superclass constructor.
 */
package app.core;

public final class SizedWrapper extends ads_mobile_sdk.d_2 {
    public SizedWrapper(int slots) {
        super(slots);
    }
}
