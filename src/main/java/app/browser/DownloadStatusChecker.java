/*
 * Checks the outcome of one finished system download. It queries DownloadManager by id, and when
 * the status is successful and a local URI exists, it posts a completion task with that URI and
 * the receiver to the controller's main-thread handler. Any other status is only logged, and
 * exceptions are logged rather than thrown.
 */
package app.browser;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.database.Cursor;
import android.net.Uri;

import com.ironsource.DownloadCompletedTask;

public final class DownloadStatusChecker implements Runnable {
   public final BroadcastReceiver receiver;
   public final DownloadController controller;
   public final long downloadId;

   public DownloadStatusChecker(BroadcastReceiver receiver, DownloadController controller, long downloadId) {
      this.receiver = receiver;
      this.controller = controller;
      this.downloadId = downloadId;
   }

   @Override
   public final void run() {
      long downloadId = this.downloadId;
      BroadcastReceiver receiver = this.receiver;
      DownloadController controller = this.controller;

      try {
         Cursor cursor = controller.downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
         if (cursor != null) {
            // The inner catch closes the cursor before rethrowing and attaches any close failure
            // as suppressed; the normal path closes it below, so the cursor is closed once on
            // either path.
            try {
               // An id with no matching row leaves moveToFirst false, and nothing is posted or
               // logged.
               if (cursor.moveToFirst()) {
                  int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                  String localUri = cursor.getString(cursor.getColumnIndex("local_uri"));
                  if (status != DownloadManager.STATUS_SUCCESSFUL || localUri == null) {
                     DownloadController.logger.debug("Download not successful, id: " + downloadId + ", status: " + status);
                  } else {
                     Uri fileUri = Uri.parse(localUri);
                     DownloadController.logger.debug("Downloaded file, fileUri: " + fileUri.getPath());
                     controller.handler.post(new DownloadCompletedTask(2, receiver, fileUri));
                  }
               }
            } catch (Throwable e) {
               try {
                  cursor.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }

               throw e;
            }
         }

         if (cursor != null) {
            cursor.close();
         }
      } catch (Exception e) {
         DownloadController.logger.error(null, e);
      }
   }
}
