/*
 * Shows the manual widget guide: a title, a description and a done button. The back button and the
 * done button each get a WidgetManualSelectListener with argument 0, so both lead to the same
 * action.
 */
package fancy.lib.widget.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.widget.ui.WidgetManualSelectListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/** Tells how to add the app's widget to the home screen by hand. */
public class WidgetManualGuideActivity extends AppBaseActivity<Object> {
    public static int sFlag;
    public static int unusedIntValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_guide);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.how_to_add_widget);
        configure.setBackClickListener(new WidgetManualSelectListener(this, 0));
        configure.apply();
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.desc_widget_manual_guide);
        // The layout's btn_try button is relabelled as the done button here.
        TextView done = findViewById(R.id.btn_try);
        done.setText(R.string.done);
        done.setOnClickListener(new WidgetManualSelectListener(this, 0));
    }
}
