/*
 * Stores a list of b_2 entries as a JSON array under interest_list in the
 * trustlook_cloudscan_sdk_shared_pref preferences. Each object holds md5, apkPath and size, taken
 * from fields a, b and d. loadInterestList rebuilds the entries and sorts them by ascending d. A
 * malformed array or a missing key stops parsing and returns the entries read so far, unsorted,
 * and a missing stored value gives an empty list. saveInterestList overwrites the stored value in
 * full.
 */
package scanjob;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.trustlook.sdk.job.TlJobService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterestStore
{
  // Upper-case hex, zero-padded to two digits per byte
  public static String toHex(byte[] bytes)
  {
    // Example: bytes 0x0A, 0xFF give width 4 and value 2815, printed as 0AFF. Signum 1 keeps a set
    // high bit from making the value negative.
    return String.format("%0" + (bytes.length << 1) + "X", new Object[]{new BigInteger(1, bytes)});
  }
  
  public static ArrayList loadInterestList(TlJobService service)
  {
    System.currentTimeMillis();
    String json = service.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).getString("interest_list", "[]");
    ArrayList list = new ArrayList();
    try
    {
      JSONArray array = new JSONArray(json);
      int i = 0;
      while (i < array.length())
      {
        JSONObject item = array.getJSONObject(i);
        com.trustlook.sdk.data.b_2 appInfo = new com.trustlook.sdk.data.b_2("", "");
        appInfo.a = item.getString("md5");
        appInfo.b = item.getString("apkPath");
        appInfo.d = item.getLong("size");
        list.add(appInfo);
        i += 1;
      }
      Collections.sort(list, new AppSizeComparator());
    }
    catch (JSONException e) {}
    return list;
  }
  
  public static void saveInterestList(Context context, ArrayList list)
  {
    System.currentTimeMillis();
    list.size();
    JSONArray array = new JSONArray();
    int size = list.size();
    int i = 0;
    while (i < size)
    {
      com.trustlook.sdk.data.b_2 appInfo = (com.trustlook.sdk.data.b_2)list.get(i);
      i += 1;
      try
      {
        JSONObject item = new JSONObject();
        // A null entry is still written, as an empty JSON object.
        if (appInfo == null) {
          Log.e("TL", "appInfo is null");
        } else {
          item.put("md5", appInfo.a);
          item.put("apkPath", appInfo.b);
          item.put("size", appInfo.d);
        }
        array.put(item);
      }
      catch (JSONException e) {}
    }
    SharedPreferences.Editor editor = context.getSharedPreferences("trustlook_cloudscan_sdk_shared_pref", 0).edit();
    editor.putString("interest_list", array.toString());
    // commit writes synchronously and blocks until the preferences are on disk.
    editor.commit();
    System.currentTimeMillis();
  }
}
