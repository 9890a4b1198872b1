// Stand-in for an ad SDK's ad-view animation controller, called members only: it runs no
// animation and tells the callback at once.
package app.ads.init;

import android.view.View;

public class ViewAnimController {
    public final Animator animator = new Animator();

    public static class Animator {
        public void animate(View view, t60.AnimationType type, Runnable callback) {
            callback.run();
        }
    }
}
