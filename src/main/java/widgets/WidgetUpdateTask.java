/*
 * Goes through the provider classes in WidgetRegistry's map. For each provider that has placed
 * widgets, it sends the standard widget update broadcast carrying those widget ids, so the
 * provider redraws them.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Asks every registered widget provider that has widgets on the home screen to update them. */
public final class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final int kind;

    public WidgetUpdateTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            // When no AppWidgetManager is available, the task ends without sending anything.
            return;
        }
        for (Class<?> provider : WidgetRegistry.widgets.keySet()) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
            // A provider with no placed widgets gets no broadcast.
            if (ids != null && ids.length > 0) {
                // setClass makes the broadcast explicit, so only that provider receives it.
                // EXTRA_APPWIDGET_IDS carries the ids just fetched, which reach the provider's
                // update handling.
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, provider);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(intent);
            }
        }
    }
}
