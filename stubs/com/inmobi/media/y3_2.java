// Stand-in for an InMobi SDK internal (a view click forwarder, an SDK piece): does nothing.
package com.inmobi.media;

import android.view.View;

public class y3_2 {
    public static void a(y3_2 target, View view) {
    }
}
