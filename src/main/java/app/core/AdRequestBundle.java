/*
 * Concrete subclass that adds nothing of its own; it passes all eleven constructor arguments, in
 * the same order, to the fo_2 base constructor.
 */
package app.core;

import ads_mobile_sdk.bh0;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.lv2;
import ads_mobile_sdk.pb2;
import ads_mobile_sdk.sb2;

import java.util.Optional;

public final class AdRequestBundle extends ads_mobile_sdk.fo_2 {
   public AdRequestBundle(String name, ads_mobile_sdk.a2_2 configuration, ads_mobile_sdk.gv_2 context, gd3 executor,
         Optional optional, ads_mobile_sdk.z2_2 session, bh0 handler, AdRequestDependency dependency, pb2 provider,
         lv2 listener, sb2 tracker) {
      super(name, configuration, context, executor, optional, session, handler, dependency, provider, listener, tracker);
   }
}
