/*
 * Thin vh1 subclass whose only constructor hands its map to the base.
 */
package app.core;

import ads_mobile_sdk.vh1;

import java.util.Map;

public final class MapBackedRecord extends vh1 {
   public MapBackedRecord(Map map) {
      super(map);
   }
}
