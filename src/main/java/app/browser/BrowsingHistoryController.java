/*
 * Keeps the history database behind one process-wide controller: getInstance creates it lazily
 * with double-checked locking on the volatile field, building HistoryDatabase from the application
 * context of the first caller; later callers' contexts are ignored.
 */
package app.browser;

import android.content.Context;

import browserdata.HistoryDatabase;

import logging.Logger;

public final class BrowsingHistoryController {
   public static final Logger logger = new Logger("BrowsingHistoryController");
   public static volatile BrowsingHistoryController instance = null;
   public final HistoryDatabase store;

   public BrowsingHistoryController(Context context) {
      this.store = new HistoryDatabase(context);
   }

   public static BrowsingHistoryController getInstance(Context context) {
      if (instance == null) {
         synchronized (BrowsingHistoryController.class) {
            if (instance == null) {
               instance = new BrowsingHistoryController(context.getApplicationContext());
            }
         }
      }
      return instance;
   }
}
