// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import mobileads.AdView;

/** The view a banner is shown in. */
public class BannerContainer extends FrameLayout {
    public AdView adView;

    public BannerContainer(Context context) {
        super(context);
    }

    public void detach() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    public void release() {
    }
}
