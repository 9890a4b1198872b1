package fancy.lib.batteryinfo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The message line of the battery screen. */
public class BatteryMessageView extends TextView {
    public BatteryMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text; with fadeIn set it fades in. */
    public void setMessage(CharSequence text, boolean fadeIn) {
        setText(text);
        if (fadeIn) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
    }
}
