/*
 * The side message on the Home tab, holding both the bar and the floating form. expand and
 * collapse swap which form is visible, and setType hides the whole view for TYPE_NONE. A single
 * CallbackImpl, created in setCallback, is shared by both children and routes their action and
 * close clicks back to this view's current type.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import fancyclean.security.battery.phonemaster.R;

import sidemessage.MessageTypeHelper;

/**
 * A message at the side of the Home tab: a bar while the page is at the top (expand), a small
 * floating button once it is scrolled (collapse). Type 0 shows nothing.
 */
public class SideMessageView extends FrameLayout {
    public final SideMessageBarView barView;
    public final SideMessageFloatView floatView;
    public Listener listener;
    public Callback callback;
    public SideMessageAnimation animation;
    public int type;

    public SideMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated in the constructor so both child fields are set before
        // setCallback hands them the shared callback.
        LayoutInflater.from(context).inflate(R.layout.view_side_message, this);
        barView = findViewById(R.id.v_side_message_bar);
        floatView = findViewById(R.id.v_side_message_float);
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
        callback = new CallbackImpl(this);
        barView.callback = callback;
        floatView.callback = callback;
    }

    public void setType(int type) {
        this.type = type;
        setVisibility(type == MessageTypeHelper.TYPE_NONE ? View.GONE : View.VISIBLE);
    }

    public void collapse() {
        barView.setVisibility(View.GONE);
        floatView.show();
        // A new SideMessageAnimation is created on every collapse, replacing the previous
        // reference, and it points at the same floatView whose animator show just started.
        animation = new SideMessageAnimation(floatView);
    }

    public void expand() {
        floatView.hide();
        barView.setVisibility(View.VISIBLE);
    }

    public interface Listener {
    }

    public interface Callback {
    }

    public static final class CallbackImpl implements Callback {
        public final SideMessageView view;

        public CallbackImpl(SideMessageView view) {
            this.view = view;
        }

        public void onAction() {
            // Only the upgrade type has an action; for every other type a tap does nothing.
            if (view.type == MessageTypeHelper.TYPE_UPGRADE) {
                view.getContext().startActivity(new Intent().setClassName(view.getContext(), "fancy.lib.main.ui.activity.AppLicenseUpgradeActivity").putExtra("from", "SideMessage"));
            }
        }

        public void onClose() {
            // The type is recorded as closed before setType resets it. Swapping the two lines
            // would mark TYPE_NONE instead of the message that was shown.
            MessageTypeHelper.markClosed(view.getContext(), view.type);
            view.setType(MessageTypeHelper.TYPE_NONE);
        }
    }
}
