/*
 * The expanded side message bar, which wires its message text and its close cross to click
 * listeners built with this view, with the callback field set by the owning SideMessageView.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.handler.SideMessageActionListener;
import app.ui.handler.SideMessageCloseListener;

import fancyclean.security.battery.phonemaster.R;

/**
 * The expanded side message: its text is the action, the cross closes it.
 */
public class SideMessageBarView extends LinearLayout {
    public SideMessageView.Callback callback;

    public SideMessageBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.tv_side_message).setOnClickListener(new SideMessageActionListener(this, 0));
        findViewById(R.id.iv_side_message_close).setOnClickListener(new SideMessageCloseListener(this));
    }
}
