// Stand-in for an InMobi SDK internal (an ad SDK piece): only the member the app's merged runnable calls. It does nothing.
package com.inmobi.media;

import functions.Function1;

public final class fh_2 {
    public static void a(Function1 function, jh_2 value) {
    }
}
