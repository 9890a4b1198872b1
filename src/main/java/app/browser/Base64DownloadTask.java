/*
 * Writes a data URL's base64 payload to a file in the public Downloads folder on a background
 * thread. It then has the media scanner index the file, registers it with DownloadManager as a
 * completed download, and posts a type-0 CallbackRunnable to the main handler so every listener
 * gets onDownloadCompleted. Any exception along the way is only logged, and listeners are not told
 * of the failure.
 */
package app.browser;

import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import ioutil.IoUtils;

import app.file.FileNameUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import fileops.DirectoryUtils;

import fileops.MediaScanner;

public final class Base64DownloadTask implements Runnable {
   public final DownloadController controller;
   public final String fileName;
   public final String base64Data;
   public final String mimeType;

   public Base64DownloadTask(DownloadController controller, String fileName, String base64Data, String mimeType) {
      this.controller = controller;
      this.fileName = fileName;
      this.base64Data = base64Data;
      this.mimeType = mimeType;
   }

   @Override
   public final void run() {
      DownloadController controller = this.controller;
      String base64Data = this.base64Data;
      String mimeType = this.mimeType;
      String fileName = this.fileName;
      // The name is sanitized for the path on disk, but the unsanitized name is used as title and
      // description when the file is registered below.
      File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FileNameUtils.sanitize(fileName));
      DirectoryUtils.ensureParentDirectory(destFile);
      OutputStream outputStream = null;

      try {
         // Decode base64 to binary
         byte[] data = Base64.decode(base64Data, 0);
         // Create output stream to write the file
         if (Build.VERSION.SDK_INT >= 26) {
            // The java.nio Files API is only available from API level 26, so older releases fall
            // back to a plain FileOutputStream.
            outputStream = Files.newOutputStream(destFile.toPath());
         } else {
            outputStream = new FileOutputStream(destFile);
         }

         // Write the decoded data into the file
         outputStream.write(data);
         MediaScanner.scanFile(controller.context, destFile.getAbsolutePath());
         // The length is read after the write, so it is the size of the decoded bytes; the last
         // two flags mark the file as scannable and show a notification.
         controller.downloadManager.addCompletedDownload(fileName, fileName, true, mimeType, destFile.getAbsolutePath(), destFile.length(), true);
         controller.handler.post(new CallbackRunnable(0, controller, destFile));
      } catch (Exception e) {
         DownloadController.logger.error(null, e);
      } finally {
         IoUtils.closeQuietly(outputStream);
      }
   }
}
