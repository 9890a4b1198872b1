/*
 * On each ACTION_TIME_TICK broadcast, which comes once a minute, posts a kind-0 WidgetUpdateTask
 * with the application context to the widget handler; null intents and other actions are ignored.
 */
package clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fancy.lib.widget.provider.WidgetProviderHolder;
import widgets.WidgetUpdateTask;

/** Once a minute (TIME_TICK): refreshes the app's home-screen widgets. */
public final class TimeTickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            WidgetProviderHolder.handler.get().post(new WidgetUpdateTask(context.getApplicationContext(), 0));
        }
    }
}
