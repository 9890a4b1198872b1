// Stand-in for an InMobi SDK internal (com.inmobi.media.W1); the SDK is not part of this build.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class W1 {

    public static void a(W1 target) {
    }

    public static void a(W1 target, AdMetaInfo info) {
    }

    public static void b(W1 target, AdMetaInfo info) {
    }
}
