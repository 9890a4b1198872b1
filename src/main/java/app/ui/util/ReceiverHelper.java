/*
 * Registers a broadcast receiver with flag value 2, Context.RECEIVER_EXPORTED, so broadcasts from
 * other apps can reach it. It returns the first matching sticky intent, or null if there is none.
 */
package app.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.ui.icons.IconReceiver;

public final class ReceiverHelper {
    public static Intent registerExportedReceiver(Context context, IconReceiver receiver, IntentFilter intentFilter) {
        return context.registerReceiver(receiver, intentFilter, 2);
    }
}
