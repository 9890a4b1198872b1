package fancy.lib.widget.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.widget.ui.WidgetClickListener;
import app.widget.ui.WidgetCloseClickListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The home-screen widget screen, opened from the main screen's title bar.
 */
public class WidgetFunctionActivity extends AppBaseActivity<Object> {
    public static int sFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_guide);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_widget);
        configure.setBackClickListener(new WidgetCloseClickListener(this));
        configure.apply();
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.desc_widget_dialog);
        TextView howTo = findViewById(R.id.btn_try);
        howTo.setText(R.string.how_to_add_widget);
        howTo.setOnClickListener(new WidgetClickListener(this, 0));
    }

    /** Runs a widget action of this screen. */
    public void runAction(Runnable action) {
        action.run();
    }
}
