package app.toolbar.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonIOException;

import fancy.lib.toolbar.receiver.RetryStartToolbarReceiver;

import service.DeviceInfoHelper;

import supplier.Callback;

public final class ToolbarRetryStarter implements Callback, DeviceInfoHelper.Callback{

    // Holds a ToolbarManager when used as a service callback, or a message when used as a cache factory.
    public final Object owner;

    public ToolbarRetryStarter(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceStarted(boolean b) {
        // Throws ClassCastException unless owner is a ToolbarManager.
        Context context = ((ToolbarManager)owner).context;
        ToolbarManager.logger.info("startToolbarServiceOnAppCreateIfNeeded, success: "+b);
        if (!b) {
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // Retries 30 seconds (30000 ms) from now, on wall-clock time.
            long timeToTrigger = System.currentTimeMillis() + 30000L;
            if (alarmManager != null) {
                // The fixed request code makes a new retry replace a pending one.
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeToTrigger, PendingIntent.getBroadcast(context,190603,new Intent(context, RetryStartToolbarReceiver.class),PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }

    }

    @Override
    public Object createCache() {
        // Always throws; in this role owner must be a String.
        throw new JsonIOException((String)owner);
    }
}
