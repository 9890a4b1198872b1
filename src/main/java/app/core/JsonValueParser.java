/*
 * Value parser that returns a JSON object's "Value" entry, plus helpers that join a prefix with
 * two ints and build a two-entry map.
 */
package app.core;

import java.util.HashMap;

import org.json.JSONObject;

public final class JsonValueParser implements app.remoteconfig.ConditionResolver.ValueParser {
   public static String joinWithNumbers(int first, int second, String prefix, String separator) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      return builder.toString();
   }

   public static HashMap pairsToMap(String key1, String value1, String key2, String value2) {
      HashMap map = new HashMap();
      map.put(key1, value1);
      // If key2 equals key1, value2 replaces value1 and the map holds one entry.
      map.put(key2, value2);
      return map;
   }

   @Override
   public Object a(JSONObject object) {
      // opt returns null for a missing key instead of throwing.
      return object.opt("Value");
   }
}
