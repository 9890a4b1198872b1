/*
 * Forwards each ih.f_2 event it receives to the static v51.a.
 */
package app.core;

import ads_mobile_sdk.v51;

public final class ListenerBridge implements ih.w_2 {
   @Override
   public final void a(ih.f_2 event) {
      v51.a(event);
   }
}
