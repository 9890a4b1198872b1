package common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;

/**
 * Starts the update of the app. Google Play's in-app update can't be had here, so the update is
 * the app's page in the store app, or on the web when no store app is installed.
 */
public final class UpdateController {
    public static final Logger logger = new Logger("UpdateController");
    private static volatile UpdateController instance;
    private final Context context;

    private UpdateController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UpdateController getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdateController.class) {
                if (instance == null) {
                    instance = new UpdateController(context);
                }
            }
        }
        return instance;
    }

    public void startUpdate() {
        String packageName = context.getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            logger.warn("No store app, open the store page on the web");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
