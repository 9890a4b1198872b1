/*
 * Runnable that records a host in the desktop_mode_off table of the browser settings database,
 * using the manager's database helper.
 */
package desktopmode;

import android.content.ContentValues;

import app.browser.DesktopModeManager;

/**
 * kind 1: stores a host whose desktop mode was switched off (desktop_mode_off table).
 */
public final class DesktopModeSaveTask implements Runnable {
    public final DesktopModeManager manager;
    public final String host;
    public final int kind;

    public DesktopModeSaveTask(DesktopModeManager manager, String host, int kind) {
        this.manager = manager;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("host", host);
        // A plain insert on the thread that runs the task; the values carry only the host column.
        manager.settings.dbHelper.getWritableDatabase().insert("desktop_mode_off", null, values);
    }
}
