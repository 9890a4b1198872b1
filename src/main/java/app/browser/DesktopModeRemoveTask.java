/*
 * Runnable that deletes every desktop_mode row whose host column equals the given host; the
 * manager's database field must be set before it runs.
 */
package app.browser;

import app.database.ClipboardDbHelper;

public final class DesktopModeRemoveTask implements Runnable {
   public final DesktopModeManager store;
   public final String host;

   public DesktopModeRemoveTask(DesktopModeManager store, String host) {
      this.store = store;
      this.host = host;
   }

   @Override
   public final void run() {
      ((ClipboardDbHelper) this.store.database.dbHelper).getWritableDatabase().delete("desktop_mode", "host=?", new String[]{this.host});
   }
}
