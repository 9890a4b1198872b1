/*
 * Registers a broadcast receiver with the RECEIVER_EXPORTED flag, so it can receive broadcasts
 * from other apps. It returns the current sticky intent that matches the filter, or null when
 * there is none.
 */
package ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverHelper {
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // 2 = Context.RECEIVER_EXPORTED
        return context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
}
