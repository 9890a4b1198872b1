// Stand-in for an InMobi SDK internal (a view click forwarder, an SDK piece): does nothing.
package com.inmobi.media;

import android.view.View;

public class K3 {
    public static void a(K3 target, View view) {
    }
}
