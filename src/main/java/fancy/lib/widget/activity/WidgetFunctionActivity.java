package fancy.lib.widget.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.widget.ui.WidgetActionClickListener;
import app.widget.ui.WidgetAdClickListener;
import app.widget.ui.WidgetClickListener;
import app.widget.ui.WidgetCloseClickListener;
import app.widget.ui.WidgetStorageLayoutListener;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.widget.provider.StorageUsageWidgetProvider;
import fancy.lib.widget.view.StorageUsageWidgetView;

import fancyclean.security.battery.phonemaster.R;

/**
 * The home-screen widget screen, opened from the main screen's title bar: a preview of the
 * storage-usage widget, which the add button or a tap on the preview pins to the home screen.
 */
public class WidgetFunctionActivity extends AppBaseActivity<Object> {
    public static int sFlag;
    public View layoutRoot;
    public View widgetContainer;
    public StorageUsageWidgetView storageWidgetView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_function);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_widget);
        configure.setBackClickListener(new WidgetCloseClickListener(this));
        configure.apply();
        ((TextView) findViewById(R.id.tv_desc)).setText(R.string.desc_widget_dialog);
        TextView howTo = findViewById(R.id.btn_try);
        howTo.setText(R.string.how_to_add_widget);
        howTo.setOnClickListener(new WidgetClickListener(this, 0));
        layoutRoot = findViewById(R.id.layout_root);
        widgetContainer = findViewById(R.id.widget_container);
        storageWidgetView = findViewById(R.id.storage_usage_widget);
        widgetContainer.setOnClickListener(new WidgetAdClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new WidgetActionClickListener(this));
        layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new WidgetStorageLayoutListener(this));
    }

    /** Runs a widget action of this screen. */
    public void runAction(Runnable action) {
        action.run();
    }

    /** Asks the home screen to pin the storage-usage widget; where it can't, the manual guide shows how to add it. */
    public void pinStorageWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        if (Build.VERSION.SDK_INT < 26 || !manager.isRequestPinAppWidgetSupported()) {
            startActivity(new Intent(this, WidgetManualGuideActivity.class));
            return;
        }
        manager.requestPinAppWidget(new ComponentName(this, StorageUsageWidgetProvider.class), null, null);
    }
}
