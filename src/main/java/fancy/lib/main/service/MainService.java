/*
 * Runs an unbound service that publishes itself through a static instance field, set in onCreate
 * and cleared in onDestroy. Each start command fetches the remote config manager and calls
 * showToolbar. On API 24 or lower, it also starts MainHelperService.
 */
package fancy.lib.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.remoteconfig.RemoteConfigManager;

public class MainService extends service.ServiceDelegate {

    public static MainService instance;

    public MainService() {
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Getting the instance makes sure the remote config is initialized
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        showToolbar();
        // MainHelperService reads MainService.instance, and onCreate has already set it before
        // this start command runs.
        if (Build.VERSION.SDK_INT <= 24) {
            Intent serviceIntent = new Intent(this, MainHelperService.class);
            startService(serviceIntent);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
