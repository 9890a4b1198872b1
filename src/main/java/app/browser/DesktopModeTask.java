/*
 * Runnable whose taskType picks one of two jobs. Type 0 inserts a row holding the given host into
 * the desktop_mode table through the manager's database. Any other type delivers argument as a
 * Sessions event to target as a Sessions listener.
 */
package app.browser;

import android.content.ContentValues;

import app.database.ClipboardDbHelper;

import app.dao.DatabaseWrapper;

import events.Sessions;

public final class DesktopModeTask implements Runnable {
   public final int taskType;
   public final Object target;
   public final Object argument;

   public DesktopModeTask(int taskType, Object target, Object argument) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            DesktopModeManager manager = (DesktopModeManager) this.target;
            String host = (String) this.argument;
            DatabaseWrapper database = manager.database;
            ContentValues values = new ContentValues();
            values.put("host", host);
            ((ClipboardDbHelper) database.dbHelper).getWritableDatabase().insert("desktop_mode", null, values);
            return;
         }
         // Every non-zero type reaches this branch, so the casts require a listener target and an
         // event argument.
         default:
            ((Sessions.Listener) this.target).onEvent((Sessions.Event) this.argument);
      }
   }
}
