/*
 * Relays each broadcast that carries a data URI to the default EventBus as an event holding the
 * intent's action and package name.
 */
package modules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/** Turns package added, removed and replaced broadcasts into a {@link PackageChangedEvent} on the event bus. */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public static final class PackageChangedEvent {
        public final String action;
        public final String packageName;

        public PackageChangedEvent(String action, String packageName) {
            this.action = action;
            this.packageName = packageName;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a data URI there is no package name to report, so the broadcast is dropped.
        if (intent == null || intent.getData() == null) {
            return;
        }
        // For a package: URI the scheme-specific part is the package name, so package:a.b gives
        // a.b.
        EventBus.getDefault().post(new PackageChangedEvent(intent.getAction(), intent.getData().getSchemeSpecificPart()));
    }
}
