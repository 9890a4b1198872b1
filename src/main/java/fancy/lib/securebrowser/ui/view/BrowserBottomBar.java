/*
 * Lays out five buttons in code in a horizontal row, each built the same way by addButton and
 * wired to a BottomBarClickListener bound to this bar.
 */
package fancy.lib.securebrowser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import battery.listeners.BottomBarClickListener;

import fancyclean.security.battery.phonemaster.R;

/**
 * The browser's bottom bar: back, forward, tabs, home and menu buttons, each told to the listener.
 */
public class BrowserBottomBar extends LinearLayout {
    public interface Listener {
        void onButtonClicked(int button);
    }

    public Listener listener;
    public final Button backButton;
    public final Button forwardButton;
    public final Button tabsButton;
    public final Button homeButton;
    public final Button menuButton;
    public boolean tabsButtonEnabled = true;

    public BrowserBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls sets the left-to-right order of the buttons.
        backButton = addButton(R.string.back);
        forwardButton = addButton(R.string.text_forward);
        tabsButton = addButton(R.string.title_tabs);
        homeButton = addButton(R.string.text_home);
        menuButton = addButton(R.string.text_menu);
    }

    private Button addButton(int textRes) {
        Button button = new Button(getContext());
        button.setText(textRes);
        button.setOnClickListener(new BottomBarClickListener(this, 1));
        // A width of 0 with weight 1 makes the five buttons split the bar's width equally.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
