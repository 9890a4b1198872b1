package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch. Its listener hears the user's toggles; turnOn/turnOff from code are silent. */
public class ThinkToggleButton extends SwitchCompat {

    /** Told when the user toggles the button. Implementations override one of the two names. */
    public interface OnToggleListener {
        default void onToggled(ThinkToggleButton button, boolean isOn) {
            onToggle(button, isOn);
        }

        default void onToggle(ThinkToggleButton button, boolean isOn) {
        }
    }

    public interface ToggleListener extends OnToggleListener {
    }

    private OnToggleListener listener;
    private boolean silent;

    public ThinkToggleButton(Context context) {
        this(context, null);
    }

    public ThinkToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, isChecked) -> {
            if (!silent && listener != null) {
                listener.onToggled(this, isChecked);
            }
        });
    }

    public void setThinkToggleButtonListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /** Switches on without telling the listener; animate is accepted for callers, the switch always snaps. */
    public void turnOn(boolean animate) {
        setSilently(true);
    }

    public void turnOff(boolean animate) {
        setSilently(false);
    }

    public void setToggleOn(boolean animate) {
        turnOn(animate);
    }

    public void setToggleOff(boolean animate) {
        turnOff(animate);
    }

    private void setSilently(boolean on) {
        silent = true;
        setChecked(on);
        silent = false;
    }
}
