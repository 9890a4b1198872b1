// Stand-in for Firebase Remote Config's config container (com.google.firebase.remoteconfig.internal, obfuscated b): one set of key/value configs.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    // The configs, key to value.
    public final JSONObject b;

    b_2(JSONObject configs) {
        this.b = configs;
    }

    public static a_2 c() {
        return new a_2();
    }

    // Builder of a container.
    public static class a_2 {
        public JSONObject a = new JSONObject();

        // The container keeps its own copy of the configs.
        public b_2 a() throws JSONException {
            return new b_2(new JSONObject(a.toString()));
        }
    }
}
