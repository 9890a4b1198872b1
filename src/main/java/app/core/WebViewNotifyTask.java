/*
 * Background task that turns the inherited JSON state d into a string off the main thread. When it
 * completes, it sends that string to every registered n6_2 entry whose id is in the inherited set
 * c, then runs the parent's onPostExecute.
 */
package app.core;

import ads_mobile_sdk.j63;
import ads_mobile_sdk.o6_2;
import ads_mobile_sdk.y22;

import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class WebViewNotifyTask extends ads_mobile_sdk.h_2 {
    public WebViewNotifyTask(j63 source, HashSet ids, JSONObject state, long timestamp) {
        super(source, ids, state, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return d.toString();
    }

    @Override
    public final void onPostExecute(Object result) {
        // Bridges the untyped callback to the String overload, so doInBackground's result must be
        // a String.
        onPostExecute((String) result);
    }

    @Override
    public final void onPostExecute(String json) {
        o6_2 registry = o6_2.c;
        // With no registry in o6_2.c, nothing is sent, but super.onPostExecute still runs.
        if (registry != null) {
            // The loop walks an unmodifiable view of registry.a, so it cannot change the registry
            // itself.
            Iterator it = Collections.unmodifiableCollection(registry.a).iterator();
            while (it.hasNext()) {
                ads_mobile_sdk.n6_2 entry = (ads_mobile_sdk.n6_2) it.next();
                if (this.c.contains(entry.g)) {
                    ads_mobile_sdk.p6_2 entryState = entry.d;
                    // An entry is sent only when e is at least its stored d and its c is not yet
                    // 3. For example, e=100 and d=90 sends once; because c is then set to 3,
                    // repeats are skipped for as long as it stays 3.
                    if (e >= entryState.d && entryState.c != 3) {
                        entryState.c = 3;
                        // The WebView comes from entryState.b.get(), and the JSON and entryState.a
                        // go to y22.a.a under the name setNativeViewHierarchy.
                        y22.a.a((WebView) entryState.b.get(), "setNativeViewHierarchy", json, entryState.a);
                    }
                }
            }
        }
        super.onPostExecute(json);
    }
}
