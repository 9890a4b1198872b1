// Stand-in for an InMobi SDK internal (an ad SDK piece): does nothing (called members only).
package com.inmobi.media;

import java.util.Map;

public class Dk {
    public static void a(Dk target, Map map) {
    }
}
