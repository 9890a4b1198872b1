/*
 * Builds one RemoteViews for all the given widget ids on each update. ThemeHelper's state is
 * reloaded first; the used/total text and the percent bar are then filled from its getters. A tap
 * is bound to an immutable PendingIntent that opens LandingActivity with the jump_feature action
 * and the from_ui and to_feature extras.
 */
package fancy.lib.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import fancy.lib.main.ui.activity.LandingActivity;
import fancy.lib.widget.view.StorageUsageWidgetView;

import fancyclean.security.battery.phonemaster.R;

import theme.ThemeHelper;

/**
 * The storage-usage home-screen widget: the data partition's used and total size and a usage bar,
 * read afresh on each update. A tap opens junk clean through the launcher, as shortcuts do.
 */
public class StorageUsageWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The state is loaded before the getters below are called.
        ThemeHelper.state = ThemeHelper.loadState();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_storage_usage);
        views.setTextViewText(R.id.tv_storage_usage, StorageUsageWidgetView.formatSize(ThemeHelper.getUsed())
                + "/" + StorageUsageWidgetView.formatSize(ThemeHelper.getTotal()));
        // The bar's maximum is 100, so the used percent is passed directly as its progress, and it
        // is not shown as indeterminate.
        views.setProgressBar(R.id.pb_storage_usage, 100, ThemeHelper.getUsedPercent(), false);
        Intent intent = new Intent(context, LandingActivity.class);
        intent.setAction("jump_feature");
        intent.putExtra("from_ui", "Widget");
        intent.putExtra("to_feature", "junk_clean");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. Android 12 and later require a mutability flag on every PendingIntent.
        views.setOnClickPendingIntent(R.id.widget_storage_usage, PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
