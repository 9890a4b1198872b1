package service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starts the app's services: as foreground services where Android requires it, and reports
 * whether the start went through.
 */
public final class DeviceInfoHelper {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile DeviceInfoHelper instance;
    public final Context context;
    public Object toolbarConfig;
    public Object overrideValue;

    public DeviceInfoHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DeviceInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (instance == null) {
                    instance = new DeviceInfoHelper(context);
                }
            }
        }
        return instance;
    }

    public static DeviceInfoHelper from(Context context) {
        return getInstance(context);
    }

    /**
     * With asForeground on Android 8 and later the service is started as a foreground service (it
     * must then call startForeground). A start the system refuses reports false.
     */
    public final void startService(Intent intent, boolean asForeground, boolean retry, Callback callback) {
        boolean success;
        try {
            if (asForeground && Build.VERSION.SDK_INT >= 26) {
                success = context.startForegroundService(intent) != null;
            } else {
                success = context.startService(intent) != null;
            }
        } catch (Exception e) {
            success = false;
        }
        if (callback != null) {
            callback.onServiceStarted(success);
        }
    }

    public interface Callback {
        void onServiceStarted(boolean success);
    }
}
