package fancy.lib.main.ui.view;

/**
 * The running nod of a collapsed side message; cancel stops it.
 */
public final class SideMessageAnimation {
    public final SideMessageFloatView floatView;

    public SideMessageAnimation(SideMessageFloatView floatView) {
        this.floatView = floatView;
    }

    public void cancel() {
        floatView.loopAnimation = false;
        floatView.animator.cancel();
    }
}
