package fancy.lib.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger;

/** Home screen shortcut helpers. */
public final class ShortcutUtil {
    public static final Logger logger = new Logger("ShortcutUtil");

    private ShortcutUtil() {
    }

    /** Told by the launcher (through the PendingIntent given with the pin request) that a shortcut was added. */
    public static class ShortcutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("Shortcut created");
        }
    }
}
