package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import fancyclean.security.battery.phonemaster.R;

/** A check box with a third, partial state: 1 checked, 2 unchecked, 3 partly checked. */
public class PartialCheckBox extends ImageView implements Checkable {
    private int checkState;

    public PartialCheckBox(Context context) {
        this(context, null);
    }

    public PartialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckState(2);
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int state) {
        checkState = state;
        setImageResource(state == 1 ? R.drawable.ic_check_state_checked
                : state == 3 ? R.drawable.ic_check_state_partial : R.drawable.ic_check_state_unchecked);
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckState(checked ? 1 : 2);
    }

    @Override
    public boolean isChecked() {
        return checkState == 1;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
