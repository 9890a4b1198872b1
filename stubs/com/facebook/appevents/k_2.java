// Stand-in for a Facebook SDK internal (com.facebook.appevents, obfuscated k: hands a source's events on for sending); no Facebook server is reached, so nothing is sent.
package com.facebook.appevents;

public class k_2 {
    public static void a(a_2 source, f0_2 events) {
    }
}
