/*
 * xs0 subclass constructed from the instance that g03.O() returns.
 */
package app.core;

import ads_mobile_sdk.g03;
import ads_mobile_sdk.xs0;

public final class MetricBuilder extends xs0 {
    public MetricBuilder() {
        super(g03.O());
    }
}
