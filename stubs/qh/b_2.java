// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package qh;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad's media view. */
public class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }
}
