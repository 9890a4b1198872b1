/*
 * Runs browser downloads as a process-wide singleton. Regular URLs are queued with the platform
 * DownloadManager; data URLs are decoded to a file on the shared executor by Base64DownloadTask. A
 * broadcast receiver registered in the constructor checks each finished system download on the
 * executor, and completions reach the DownloadListener objects through tasks posted to the
 * main-thread handler. Removals can be deferred: a record waits in pendingRemoves under the write
 * lock while a delayed task is posted, and every new removal first flushes what is pending.
 * groupByDay buckets download records by calendar day.
 */
package app.browser;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import tasks.PostTask;

import app.file.FileNameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import downloads.DayGroup;

import downloads.DownloadRecord;

import common.Executors;

import logging.Logger;

import compat.ReceiverRegistrar;

import urls.DownloadUtils;

public final class DownloadController {
   public static final Logger logger = Logger.forClass(DownloadController.class);
   public static volatile DownloadController instance;
   public final Context context;
   public final DownloadManager downloadManager;
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * A single reusable task object, so removeCallbacks in removeDownload can cancel the one
    * delayed post before scheduling another.
    */
   public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.ApplyPendingRemovesTask applyRemovesTask;
   /**
    * May be null; every notification loop in this file checks for null before iterating.
    */
   public ArrayList listeners;
   /**
    * Holds DownloadRecord objects whose removal is deferred; this class only touches the set under
    * writeLock.
    */
   public final HashSet pendingRemoves;
   public final Lock readLock;
   public final Lock writeLock;

   public DownloadController(Context context) {
      ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
      this.readLock = lock.readLock();
      this.writeLock = lock.writeLock();
      this.applyRemovesTask = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.ApplyPendingRemovesTask(this, 1);
      // The application context is kept for the receiver registration and for Base64DownloadTask's
      // media scan.
      this.context = context.getApplicationContext();
      this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
      this.pendingRemoves = new HashSet();
      BroadcastReceiver receiver = new BroadcastReceiver() {
         @Override
         public final void onReceive(Context receiverContext, Intent intent) {
            // -1 is the default when the intent carries no id, and is treated as an error below.
            long downloadId = intent.getLongExtra("extra_download_id", -1L);
            Logger receiverLogger = DownloadController.logger;
            receiverLogger.debug("==> onDownloadCompleteReceive, downloadId: " + downloadId);
            if (downloadId == -1L) {
               receiverLogger.error("Fail to get download id", null);
            } else {
               // The DownloadManager query runs on the shared executor rather than inside
               // onReceive, and the receiver itself is passed along to the checker.
               Executors.executor.execute(new DownloadStatusChecker(this, DownloadController.this, downloadId));
            }
         }
      };
      // The receiver is registered once per controller, on the application context stored above.
      ReceiverRegistrar.registerReceiver(this.context, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
   }

   /**
    * Double-checked lazy creation on the volatile field. Only the first caller's context is used;
    * later calls return the same controller whatever context they pass.
    */
   public static DownloadController getInstance(Context context) {
      if (instance == null) {
         synchronized (DownloadController.class) {
            if (instance == null) {
               instance = new DownloadController(context);
            }
         }
      }
      return instance;
   }

   /**
    * Sorts the caller's list in place with TimestampComparator (by id, highest first), then walks
    * it once. A new DayGroup starts whenever a record's local midnight differs from the previous
    * record's, so records of one day share a group only when adjacent after sorting. Example:
    * records at 09:00 and 21:00 of the same day map to the same dayStart and share one group,
    * while a record from the day before opens a new group.
    */
   public static ArrayList groupByDay(ArrayList records) {
      records.sort(new TimestampComparator());
      ArrayList groups = new ArrayList();
      Calendar calendar = Calendar.getInstance();
      int size = records.size();
      DayGroup currentGroup = null;
      int index = 0;

      while (index < size) {
         DownloadRecord record = (DownloadRecord) records.get(index);
         index++;
         calendar.setTimeInMillis(record.time);
         // Truncate to the start of the day (HOUR_OF_DAY, MINUTE, SECOND, MILLISECOND)
         calendar.set(11, 0);
         calendar.set(12, 0);
         calendar.set(13, 0);
         calendar.set(14, 0);
         long dayStart = calendar.getTimeInMillis();
         if (currentGroup == null || currentGroup.dayStart != dayStart) {
            currentGroup = new DayGroup(dayStart);
            groups.add(currentGroup);
         }

         currentGroup.records.add(record);
      }

      return groups;
   }

   /**
    * Flushes deferred removals with a single DownloadManager.remove call over all their ids, then
    * empties the set. An empty set returns at once, and the finally block still releases the lock.
    * The size in the log line is read before the lock is taken.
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

         long[] ids = new long[toRemove.size()];
         Iterator iterator = toRemove.iterator();
         int index = 0;
         while (iterator.hasNext()) {
            ids[index] = ((DownloadRecord) iterator.next()).id;
            index++;
         }

         this.downloadManager.remove(ids);
         toRemove.clear();
      } finally {
         lock.unlock();
      }
   }

   /**
    * For data URLs, listeners get onDownloadStarted or onDownloadError directly on the calling
    * thread. Other URLs are enqueued with DownloadManager, carrying the site's cookies, and a
    * PostTask holding the file name is posted to the main handler.
    */
   public final void download(String downloadUrl, String sentMimeType, String requestedFileName, String referrer) {
      // Check if URL is a (base64-encoded) data URL
      boolean isDataUrl = DownloadUtils.isDataUrl(downloadUrl);
      Logger logger = DownloadController.logger;
      if (isDataUrl) {
         String heightStr;
         String base64Data;
         try {
            // Extract mimeType from the data URL (e.g., "data:image/png;base64,....")
            int colonIndex = downloadUrl.indexOf(":");
            int semicolonIndex = downloadUrl.indexOf(";");
            // For data:image/png;base64,<data> the colon is at 4 and the first semicolon at 14, so
            // heightStr becomes image/png and the text after its slash is png.
            heightStr = downloadUrl.substring(colonIndex + 1, semicolonIndex);
            int subtypeIndex = heightStr.indexOf("/");
            String base64DataPrefix = heightStr.substring(subtypeIndex + 1); // e.g., "png"

            // If no filename is provided, generate one using UUID
            if (TextUtils.isEmpty(requestedFileName)) {
               requestedFileName = UUID.randomUUID().toString() + "." + base64DataPrefix;
               // e.g., "fa1e62c9-....png"
            }

            // Extract base64-encoded data part after the comma
            int base64Start = downloadUrl.indexOf(",");
            base64Data = downloadUrl.substring(base64Start + 1); // The raw base64 string

         } catch (Exception e) {
            logger.error(null, e);
            ArrayList downloadListeners = this.listeners;
            if (downloadListeners != null) {
               int listenerCount = downloadListeners.size();
               int index = 0;
               while (index < listenerCount) {
                  Object listener = downloadListeners.get(index);
                  DownloadListener downloadListener = (DownloadController.DownloadListener) listener;
                  downloadListener.onDownloadError();
                  index++;
               }
            }
            return;
         }

         // Notify all listeners that the download has started
         String startedFileName = requestedFileName;
         ArrayList startedListeners = this.listeners;
         if (startedListeners != null) {
            int listenerCount = startedListeners.size();
            int index = 0;

            while (index < listenerCount) {
               Object listener = startedListeners.get(index);
               index++;
               DownloadController.DownloadListener downloadListener = (DownloadController.DownloadListener) listener;
               downloadListener.onDownloadStarted(startedFileName);
            }
         }

         // Start background task to decode base64 and save the file
         Executors.executor.execute(new Base64DownloadTask(this, requestedFileName, base64Data, heightStr));
      } else {
         // If no file name is provided, derive it from the URL and MIME type
         if (TextUtils.isEmpty(requestedFileName)) {
            requestedFileName = DownloadUtils.guessFileName(downloadUrl, sentMimeType);
         }

         // Create a new DownloadManager request for the download task
         DownloadManager.Request downloadRequest =
                 new DownloadManager.Request(Uri.parse(downloadUrl))
                         .setAllowedNetworkTypes(3) // 3 = WIFI / MOBILE
                         .setTitle(requestedFileName)
                         .setDescription(downloadUrl)
                         .setMimeType(sentMimeType)
                         .setVisibleInDownloadsUi(true)
                         .setNotificationVisibility(1)
                         .addRequestHeader("Cookie", CookieManager.getInstance().getCookie(downloadUrl))
                         .setDestinationInExternalPublicDir(
                                 Environment.DIRECTORY_DOWNLOADS,
                                 FileNameUtils.sanitize(requestedFileName));

        // Add referrer header if provided
        if (!TextUtils.isEmpty(referrer)) {
          // The header is sent under both spellings, Referrer and the standard HTTP name Referer.
          downloadRequest.addRequestHeader("Referrer", referrer).addRequestHeader("Referer", referrer);
        }

        // Allow media scanner to index downloaded files
         downloadRequest.allowScanningByMediaScanner();

        // Enqueue the download
         long downloadId = this.downloadManager.enqueue(downloadRequest);

        // Log download ID and notify handler that download has been started
         StringBuilder logMessage = new StringBuilder("Download started, downloadId: ");
         logMessage.append(downloadId);
         logger.debug(logMessage.toString());
         // The task carries the requested name, not the sanitized one used for the file on disk.
         PostTask postTaskRunnable = new PostTask(1, this, requestedFileName);
         this.handler.post(postTaskRunnable);
      }
   }

   /**
    * Cancels any delayed flush and applies earlier pending removals first, so through this method
    * pendingRemoves holds at most the latest record. With delayed true, that record is left for
    * the task posted 4 seconds later; otherwise it is removed immediately.
    */
   public final void removeDownload(DownloadRecord record, boolean delayed) {
      Handler handler = this.handler;
      com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur.ApplyPendingRemovesTask task = this.applyRemovesTask;
      handler.removeCallbacks(task);
      this.applyPendingRemoves();
      if (delayed) {
         Lock lock = this.writeLock;
         lock.lock();

         try {
            this.pendingRemoves.add(record);
         } finally {
            lock.unlock();
         }

         handler.postDelayed(task, 4000L);
      } else {
         long[] ids = new long[]{record.id};
         this.downloadManager.remove(ids);
      }
   }

   /**
    * onDownloadCompleted arrives through a main-handler post, while the started and error calls
    * for data URLs come on the thread that called download.
    */
   public interface DownloadListener {
      void onDownloadCompleted(File file);

      void onDownloadError();

      void onDownloadStarted(String fileName);
   }
}
