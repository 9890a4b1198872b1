package com.welvelix.common.ui.thinklist;

import android.content.Context;

import thinkitem.ThinkItem;

/** A row with a title and an on/off switch; a tap on the row toggles the switch too. */
public class ThinkToggleItem extends ThinkItem {

    /** Told when the row's switch is toggled, with the row id. Implementations override one of the names. */
    public interface ToggleButtonClickListener {
        /** Asked before the switch changes; false keeps it as it is. */
        default boolean onToggleButtonClicked(int id, boolean isOn) {
            return true;
        }

        default void onToggleButtonSwitched(int id, boolean isOn) {
            c(id, isOn);
        }

        default void c(int id, boolean isOn) {
        }
    }

    protected final ThinkToggleButton toggleButton;
    private ToggleButtonClickListener toggleListener;

    public ThinkToggleItem(Context context, int id, CharSequence title, boolean on) {
        super(context, id, title);
        toggleButton = new ThinkToggleButton(context);
        setToggleOn(on);
        toggleButton.setThinkToggleButtonListener(new ThinkToggleButton.OnToggleListener() {
            @Override
            public void onToggle(ThinkToggleButton button, boolean isOn) {
                if (toggleListener != null) {
                    toggleListener.onToggleButtonSwitched(getId(), isOn);
                }
            }
        });
        // Taps on the switch go to the row, which asks the listener first.
        toggleButton.setClickable(false);
        toggleButton.setFocusable(false);
        endContainer.addView(toggleButton);
    }

    public void setToggleButtonClickListener(ToggleButtonClickListener listener) {
        this.toggleListener = listener;
    }

    public void setToggleOn(boolean on) {
        if (on) {
            toggleButton.turnOn(false);
        } else {
            toggleButton.turnOff(false);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        boolean newState = !toggleButton.isChecked();
        if (toggleListener == null || toggleListener.onToggleButtonClicked(getId(), newState)) {
            toggleButton.setChecked(newState);
        }
        super.onClick(v);
    }
}
