// Stand-in for an InMobi SDK internal (an ad SDK piece): does nothing (called members only).
package com.inmobi.media;

public class ja_2 {
    public static void e(ja_2 target) {
    }

    public static void b(ja_2 target) {
    }
}
