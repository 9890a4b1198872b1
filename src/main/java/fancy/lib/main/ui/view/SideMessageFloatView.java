/*
 * The collapsed side message, an icon that swings in place whenever show runs, plus a close cross.
 * The rotation animator is built once the children are inflated, and show and hide start or cancel
 * it while toggling the loopAnimation flag.
 */
package fancy.lib.main.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.handler.AnimatorEndListener;
import app.ui.handler.MultiActionClickListener;
import app.ui.handler.SideMessageClickListener;

import fancyclean.security.battery.phonemaster.R;

/**
 * The collapsed side message: an icon that nods while shown (a tap runs the message's action) and
 * a small cross that closes it.
 */
public class SideMessageFloatView extends FrameLayout {
    public SideMessageView.Callback callback;
    public ObjectAnimator animator;
    public boolean loopAnimation;

    public SideMessageFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View icon = findViewById(R.id.iv_side_message_icon);
        icon.setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.iv_side_message_float_close).setOnClickListener(new SideMessageClickListener(this));
        // Rotation keyframes in degrees: from rest to 15 one way, 15 the other, and back to 0 over
        // 1200 ms, so one run is a single swing that ends upright.
        animator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0, -15, 15, 0);
        animator.setDuration(1200);
        animator.addListener(new AnimatorEndListener(this, 0));
    }

    public void show() {
        setVisibility(View.VISIBLE);
        loopAnimation = true;
        animator.start();
    }

    public void hide() {
        // The flag is cleared before cancel because cancelling an ObjectAnimator also fires
        // onAnimationEnd, and the end listener then already sees the loop as stopped.
        loopAnimation = false;
        animator.cancel();
        setVisibility(View.GONE);
    }
}
