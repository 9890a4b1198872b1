package fancy.lib.notificationclean.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fancyclean.security.battery.phonemaster.R;

/**
 * The tutorial card over the system's permission screen: what to turn on, and a button to go on.
 */
public class PermissionEnableGuideView extends LinearLayout {
    public final TextView textView;
    public final Button primaryButton;

    public PermissionEnableGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        primaryButton = new Button(context);
        primaryButton.setText(R.string.ok);
        addView(primaryButton);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Plays the card's intro: the text and button fade in. */
    public void playGuide() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(500).start();
    }

    public void setOnPrimaryButtonClicked(View.OnClickListener listener) {
        primaryButton.setOnClickListener(listener);
    }
}
