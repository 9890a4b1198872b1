// Stand-in for an InMobi SDK internal (an ad view click target, an SDK piece): does nothing.
package com.inmobi.media;

import android.view.View;

public class ae_2 {
    public static void a(ae_2 target, View view) {
    }

    public static void b(ae_2 target, View view) {
    }
}
