package browserdata;

import android.content.Context;

import app.database.ClipboardDbHelper;

/**
 * Hosts that have desktop mode switched off while it is on by default (desktop_mode_off table).
 */
public final class SettingsStore extends DesktopModeDatabase {

    public SettingsStore(Context context, ClipboardDbHelper dbHelper) {
        super(context, dbHelper, "desktop_mode_off");
    }
}
