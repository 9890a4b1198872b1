/*
 * Deletes browsing-history rows from the web_url table either at once or deferred. A deferred id
 * waits in pendingRemoves, guarded by the write lock, while applyRemovesTask is posted to the
 * main-thread handler with a 4000 ms delay. Each new removal first cancels that post and flushes
 * whatever is pending.
 */
package app.browser;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import consent.CompletionRunnable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.database.ClipboardDbHelper;

import browserdata.DatabaseFactory;
import browserdata.WebUrlDatabase;

import logging.Logger;

public final class BrowsingHistoryStore {
   public static final Logger logger = Logger.forClass(BrowsingHistoryStore.class);
   public static volatile BrowsingHistoryStore instance;
   public final WebUrlDatabase database;
   /**
    * Holds row ids as Long values awaiting deletion.
    */
   public final HashSet pendingRemoves;
   public final CompletionRunnable applyRemovesTask;
   public final Handler handler;
   public final Lock readLock;
   public final Lock writeLock;

   public BrowsingHistoryStore(Context context) {
      ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
      this.readLock = lock.readLock();
      this.writeLock = lock.writeLock();
      this.handler = new Handler(Looper.getMainLooper());
      this.applyRemovesTask = new CompletionRunnable(this, 1);
      this.database = new WebUrlDatabase(context, DatabaseFactory.getHelper(context));
      this.pendingRemoves = new HashSet();
   }

   /**
    * Deletes each pending id with its own delete statement while holding the write lock, then
    * clears the set. An empty set returns early, and the finally block still unlocks. The size in
    * the log line is read before the lock is taken.
    */
   public final void applyPendingRemoves() {
      HashSet toRemove = this.pendingRemoves;
      logger.debug("==> applyPendingRemoves, toRemove: " + toRemove.size());
      Lock lock = this.writeLock;
      lock.lock();

      try {
         if (toRemove.isEmpty()) {
            return;
         }

         Iterator iterator = toRemove.iterator();

         while (iterator.hasNext()) {
            long id = (Long) iterator.next();
            SQLiteDatabase writableDatabase = ((ClipboardDbHelper) this.database.dbHelper).getWritableDatabase();
            writableDatabase.delete("web_url", "_id=?", new String[]{String.valueOf(id)});
         }

         toRemove.clear();
      } finally {
         lock.unlock();
      }
   }

   /**
    * The context is passed on as given, not converted to the application context, and only the
    * first caller's context is used.
    */
   public static BrowsingHistoryStore getInstance(Context context) {
      if (instance == null) {
         synchronized (BrowsingHistoryStore.class) {
            if (instance == null) {
               instance = new BrowsingHistoryStore(context);
            }
         }
      }
      return instance;
   }

   /**
    * Cancel and flush come first, so through this method at most the newest id is pending at any
    * time. The immediate path deletes on the calling thread without taking the lock.
    */
   public final void removeHistory(long id, boolean delayed) {
      Handler handler = this.handler;
      CompletionRunnable task = this.applyRemovesTask;
      handler.removeCallbacks(task);
      this.applyPendingRemoves();
      if (delayed) {
         Lock lock = this.writeLock;
         lock.lock();

         try {
            this.pendingRemoves.add(id);
         } finally {
            lock.unlock();
         }

         handler.postDelayed(task, 4000L);
      } else {
         ((ClipboardDbHelper) this.database.dbHelper).getWritableDatabase().delete("web_url", "_id=?", new String[]{String.valueOf(id)});
      }
   }
}
