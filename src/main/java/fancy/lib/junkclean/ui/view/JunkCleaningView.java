package fancy.lib.junkclean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cleanui.SweepView;

import fancyclean.security.battery.phonemaster.R;

/** The junk clean screen's body: the cleaned size and result, with a sweep drawn over them. */
public class JunkCleaningView extends FrameLayout {
    public SweepView sweepView;
    public View resultView;

    public JunkCleaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sweepView = findViewById(R.id.v_sweep);
        resultView = findViewById(R.id.tv_result);
    }
}
