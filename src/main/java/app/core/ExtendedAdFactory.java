/*
 * Subclass of fo_2 that adds no behavior of its own: its constructor forwards all eleven arguments
 * to the superclass in the same order, unchanged and unchecked. Anything this object does comes
 * from fo_2.
 */
package app.core;

import ads_mobile_sdk.bh0;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.lv2;
import ads_mobile_sdk.pb2;
import ads_mobile_sdk.sb2;

import java.util.Optional;

public final class ExtendedAdFactory extends ads_mobile_sdk.fo_2 {
    public ExtendedAdFactory(String adUnit, ads_mobile_sdk.a2_2 requestSource, ads_mobile_sdk.gv_2 adContext, gd3 clock,
            Optional optional, ads_mobile_sdk.z2_2 loader, bh0 tracker, PlacementConfig placementConfig, pb2 reporter,
            lv2 settings, sb2 signals) {
        super(adUnit, requestSource, adContext, clock, optional, loader, tracker, placementConfig, reporter, settings, signals);
    }
}
