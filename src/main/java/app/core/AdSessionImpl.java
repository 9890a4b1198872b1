/*
 * Subclass of sm_2 that adds no behaviour of its own; its constructor only forwards its arguments.
 */
package app.core;

import ads_mobile_sdk.c70_2;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.jk3;
import ads_mobile_sdk.oi_2;
import ads_mobile_sdk.px2;
import ads_mobile_sdk.sb2;
import ads_mobile_sdk.vy0;

import ua0.k0_2;

public final class AdSessionImpl extends ads_mobile_sdk.sm_2 {
    public AdSessionImpl(ValueProvider provider, c70_2 context, jk3 clock, k0_2 scope, vy0 logger, oi_2 cache, gd3 tracker, ih.o_2 options, dr2 reporter, long timeout, int type, ads_mobile_sdk.a2_2 request, ads_mobile_sdk.gv_2 settings, px2 config, String name, sb2 signals) {
        // All sixteen arguments go through unchanged and in declaration order, so this class keeps
        // no state beyond what sm_2 keeps.
        super(provider, context, clock, scope, logger, cache, tracker, options, reporter, timeout, type, request, settings, config, name, signals);
    }
}
