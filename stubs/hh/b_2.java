// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package hh;

import android.content.Context;

import banner.BannerContainer;

/** A banner ad view. */
public class b_2 extends BannerContainer {
    public wa0.h_2 c;

    public b_2(Context context) {
        super(context);
    }

    /** Clears the previous ad. */
    public void a() {
        removeAllViews();
    }
}
