// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.sdk.m): only the settings reader type the app names; the SDK is not part of this build.
package com.applovin.impl.sdk;

import android.content.ContentResolver;

public final class m_2 {
    private m_2() {
    }

    /** Reads one device setting by key. */
    public interface d_2 {
        String a(ContentResolver resolver, String key);
    }
}
