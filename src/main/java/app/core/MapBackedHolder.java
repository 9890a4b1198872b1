/*
 * Subclass of vh1 that passes the given map straight to its base.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapBackedHolder extends vh1 {
   public MapBackedHolder(Map map) {
      super(map);
   }
}
