/*
 * Runs on its own thread to write a break-in photo as PNG under the app's external
 * Pictures/BreakInReports directory. It then adds a report row carrying the manager's current
 * trigger reason, source and resource. Afterwards it posts a BreakInAlertsAdded local broadcast
 * through the manager's handler. The broadcast goes out even if writing the image failed, but not
 * when no file could be chosen because the directory could not be created.
 */
package applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ioutil.IoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import store.BreakInStore;

public final class SavePhotoThread
  extends Thread
{
  public final BreakInAlertManager manager;
  public final Bitmap bitmap;
  
  public SavePhotoThread(BreakInAlertManager manager, Bitmap bitmap)
  {
    this.manager = manager;
    this.bitmap = bitmap;
  }
  
  @Override
  public final void run()
  {
    Bitmap photo = this.bitmap;
    BreakInAlertManager alertManager = this.manager;
    Context context = alertManager.context;
    File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BreakInReports");
    File photoFile;
    if ((!directory.exists()) && (!directory.mkdirs()))
    {
      BreakInAlertManager.LOG.debug("Failed to create directory", null);
      photoFile = null;
    }
    else
    {
      String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
      // The name has one-second resolution, so a numeric suffix is added when a photo from the same
      // second already exists.
      String basePath = directory.getPath() + File.separator + "PS_" + timestamp;
      photoFile = new File(basePath);
      // Example: if PS_<timestamp> exists, PS_<timestamp>_1 is tried, then _2, and so on until a
      // free name is found.
      for (int i = 1; photoFile.exists(); i++)
      {
        photoFile = new File(basePath + "_" + i);
      }
    }
    if (photoFile == null)
    {
      BreakInAlertManager.LOG.debug("Error creating media file, check storage permissions.", null);
      return;
    }
    FileOutputStream stream = null;
    try
    {
      stream = new FileOutputStream(photoFile);
      // PNG is lossless, so the quality argument of 100 has no effect.
      photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
      // The bitmap is recycled right after compressing and must not be touched again.
      photo.recycle();
      BreakInStore.BreakInReport report = new BreakInStore.BreakInReport();
      report.filePath = photoFile.getAbsolutePath();
      report.timestamp = System.currentTimeMillis();
      report.triggerReason = alertManager.triggerReason;
      report.triggerSource = alertManager.triggerSource;
      report.triggerResource = alertManager.triggerResource;
      // The report is added only when the image was written without an exception.
      alertManager.reportStore.addReport(report);
    }
    catch (FileNotFoundException e)
    {
      BreakInAlertManager.LOG.debug("File not found, ", e);
    }
    catch (Exception e)
    {
      BreakInAlertManager.LOG.debug("Exception happens, ", e);
    }
    finally
    {
      IoUtils.closeQuietly(stream);
    }
    // The broadcast is posted to the handler's thread rather than sent from this worker thread.
    alertManager.handler.post(new Runnable()
    {
      @Override
      public final void run()
      {
        Intent intent = new Intent("BreakInAlertsAdded");
        LocalBroadcastManager.getInstance(SavePhotoThread.this.manager.context).sendBroadcast(intent);
      }
    });
  }
}
