/*
 * Builds one dial-pad key as a vertical, centered stack of a title text over a subtitle text, and
 * stores an integer code for the key. Setting a theme applies the theme's colors and sp text sizes
 * and gives the key a pressed-state background. Setting a null subtitle hides the subtitle row.
 */
package keypad;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One key of the dial pad: a digit (or an icon) over its letters, and the code it sends.
 */
public final class DialPadKeyView extends LinearLayout {
    public final TextView titleView;
    public final TextView subtitleView;
    public ImageView iconView;
    public int code;

    public DialPadKeyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        addView(titleView);
        addView(subtitleView);
    }

    public void setTheme(DialPadTheme theme) {
        titleView.setTextColor(theme.titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.titleSizeSp);
        subtitleView.setTextColor(theme.subtitleColor);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.subtitleSizeSp);
        // Only the pressed state has a drawable, so in every other state the background draws
        // nothing.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(theme.pressedColor));
        setBackground(background);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
        // A null subtitle is GONE and takes no layout space, so the title is centered alone; an
        // empty string keeps the row.
        subtitleView.setVisibility(subtitle == null ? GONE : VISIBLE);
    }
}
