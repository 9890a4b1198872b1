/*
 * Re-encodes images. compressImage decodes a source file into a Bitmap and writes it to a fresh
 * output file in the requested format and quality. When the write succeeds, it copies the source
 * file's attributes onto the result, and it recycles the decoded bitmap before returning.
 * getCompressFormat picks that format from a media item's MIME type, and getInstance keeps one
 * controller holding the application context.
 */
package app.photo2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import ioutil.IoUtils;

import fileutil.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import model.MediaItem;

import logging.Logger;

import storage.FileHelper;

import units.ByteUnits;

public final class JalriViaController {
   public static final Logger logger = new Logger("JalriViaController");
   public static volatile JalriViaController instance;
   public final Context appContext;

   public JalriViaController(Context context) {
      this.appContext = context.getApplicationContext();
   }

   /**
    * Returns true only when Bitmap.compress reports success. False is returned for a null path, an
    * undecodable file, a zero-sized or recycled bitmap, an existing output that cannot be deleted,
    * a missing parent, a parent that is not a directory or cannot be created, or a failed
    * createNewFile.
    */
   public static boolean compressImage(String filePath, int quality, File outputFile, Bitmap.CompressFormat format) {
      boolean compressionSuccessful = false;

      if (filePath != null) {
         Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath);
         if (sourceBitmap != null) {
            String logMsg = ByteUnits.format(3, sourceBitmap.getByteCount());
            logger.debug("CompressImage, srcBitmap.memorySize: " + logMsg);
            Logger fileLogger = FileHelper.logger;
            if (sourceBitmap.getWidth() != 0 && sourceBitmap.getHeight() != 0 && !sourceBitmap.isRecycled()) {
               // Replace any existing file and make sure the parent directory exists
               boolean canWrite;
               if (!outputFile.exists() || outputFile.delete()) {
                  File parentFile = outputFile.getParentFile();
                  if (parentFile != null && (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs())) {
                     try {
                        canWrite = outputFile.createNewFile();
                     } catch (IOException e) {
                        fileLogger.error(null, e);
                        canWrite = false;
                     }
                  } else {
                     canWrite = false;
                  }
               } else {
                  canWrite = false;
               }

               if (canWrite) {
                  BufferedOutputStream outputStream = null;
                  try {
                     outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
                     compressionSuccessful = sourceBitmap.compress(format, quality, outputStream);
                  } catch (IOException e) {
                     fileLogger.error(null, e);
                  } finally {
                     IoUtils.closeQuietly(outputStream);
                  }
               }
            }

            if (compressionSuccessful) {
               // Attributes are copied only after a successful write, so a failed encode leaves
               // the output file without them.
               FileUtils.writeAttributes(outputFile, FileUtils.readAttributes(filePath));
            }

            if (!sourceBitmap.isRecycled()) {
               sourceBitmap.recycle();
            }
         }
      }

      return compressionSuccessful;
   }

   /**
    * mimeType must not be null, since switching on a null String throws NullPointerException. Only
    * image/jpeg yields JPEG; png, webp and unexpected types all end as WebP, and unexpected types
    * are also logged.
    */
   public static Bitmap.CompressFormat getCompressFormat(MediaItem mediaItem) {
      String mimeType = mediaItem.mimeType;
      switch (mimeType) {
         case "image/jpeg":
            return Bitmap.CompressFormat.JPEG;
         case "image/webp":
         case "image/png":
            break;
         default:
            String message = "Unexpected mimeType: " + mediaItem.mimeType;
            logger.error(message, null);
            break;
      }

      // WEBP_LOSSY exists from API level 30; earlier releases use the older WEBP constant.
      if (Build.VERSION.SDK_INT < 30) {
         return Bitmap.CompressFormat.WEBP;
      }
      return Bitmap.CompressFormat.WEBP_LOSSY;
   }

   public static JalriViaController getInstance(Context context) {
      if (instance == null) {
         synchronized (JalriViaController.class) {
            if (instance == null) {
               instance = new JalriViaController(context);
            }
         }
      }
      return instance;
   }
}
