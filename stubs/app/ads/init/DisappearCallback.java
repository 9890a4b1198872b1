// Stand-in for an ad SDK's end-of-disappear callback, called members only: the target stops animating.
package app.ads.init;

public class DisappearCallback implements Runnable {
    public final ViewAnimController controller;
    public final AnimTarget target;

    public DisappearCallback(ViewAnimController controller, AnimTarget target) {
        this.controller = controller;
        this.target = target;
    }

    @Override
    public void run() {
        target.setAnimating(false);
    }
}
