// Stand-in for an ad SDK's animated ad view, called members only.
package app.ads.init;

import android.view.View;

public interface AnimTarget {
    void setAnimating(boolean animating);

    View getView();
}
