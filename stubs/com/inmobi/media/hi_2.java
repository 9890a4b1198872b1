// Stand-in for an InMobi SDK internal (an ad SDK piece): its posted step does nothing (called members only).
package com.inmobi.media;

public final class hi_2 {
    public static void a(hi_2 target) {
    }
}
