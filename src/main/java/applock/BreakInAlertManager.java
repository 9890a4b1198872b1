/*
 * Takes a photo after repeated failed unlock attempts and records it as a break-in report.
 * onFailedAttempt counts failures per resource and, once the count reaches the threshold, stores
 * the trigger reason, source and resource in fields and asks the camera for a photo. PhotoCallback
 * and SavePhotoThread read those fields later to build the report, so a newer trigger that fires
 * before the save overwrites them. Reports live in the break_in_report table; they can be listed
 * newest first or deleted together with their image file.
 */
package applock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import camera.CameraCapture;
import camera.DefaultCamera;
import camera.MiCamera;

import app.database.ClipboardDbHelper;

import java.io.File;

import logging.Logger;

import store.BreakInStore;
import store.DbConfig;

import util.GenericMap;

public final class BreakInAlertManager
{
  public static final Logger LOG = Logger.forClass(BreakInAlertManager.class);
  @SuppressLint({"StaticFieldLeak"})
  public static BreakInAlertManager instance;
  /**
   * Failure counts keyed by resource. This class only ever increments them, so once a resource
   * reaches the threshold every further failure for it takes another photo.
   */
  public final GenericMap<String, Integer> attemptsMap = new GenericMap<>();
  public final int[] attemptsPerBreakIn = { 1, 2, 3, 5 };
  public final CameraCapture camera;
  public final Context context;
  public final Handler handler;
  public final BreakInStore reportStore;
  /**
   * While this is null or not enabled, onFailedAttempt neither counts nor takes photos.
   */
  public Threshold threshold;
  public int triggerReason;
  public String triggerResource = null;
  public String triggerSource;
  
  public BreakInAlertManager(Context context)
  {
    this.context = context.getApplicationContext();
    BreakInStore store = new BreakInStore(this.context, DbConfig.getInstance(this.context));
    store.writableHelper = (ClipboardDbHelper)store.dbHelper;
    this.reportStore = store;
    // Bound to the looper of the thread that builds the manager; SavePhotoThread posts its
    // broadcast through it.
    this.handler = new Handler();
    PhotoCallback callback = new PhotoCallback(this);
    // The MI 6 uses its own camera implementation
    this.camera = Build.MODEL.equals("MI 6") ? new MiCamera(context, callback) : new DefaultCamera(callback);
  }
  
  public static BreakInAlertManager getInstance(Context context)
  {
    if (instance == null) {
      synchronized (BreakInAlertManager.class)
      {
        if (instance == null) {
          instance = new BreakInAlertManager(context);
        }
      }
    }
    return instance;
  }
  
  /**
   * The image file is removed only when a row was actually deleted. A failed file delete is only
   * logged, and the row stays gone.
   */
  public final void deleteReport(long reportId, String filePath)
  {
    if (this.reportStore.writableHelper.getWritableDatabase().delete("break_in_report", "_id=?", new String[] { String.valueOf(reportId) }) > 0)
    {
      File file = new File(filePath);
      if ((file.exists()) && (!file.delete()))
      {
        String message = "Failed to delete file, " + file.getAbsolutePath();
        LOG.debug(message, null);
      }
    }
  }
  
  public final Cursor queryReports()
  {
    // The caller owns the cursor and must close it. Rows come newest first by timestamp.
    return ((ClipboardDbHelper)this.reportStore.dbHelper).getReadableDatabase().query("break_in_report", null, null, null, null, null, "timestamp DESC");
  }
  
  /**
   * Example with maxAttempts 3: the first two failures for a resource are only counted, and the
   * third one triggers the photo.
   */
  public final void onFailedAttempt(int reason, String resource, String source)
  {
    Threshold current = this.threshold;
    if ((current != null) && (current.enabled))
    {
      GenericMap<String, Integer> attempts = this.attemptsMap;
      Integer previous = attempts.get(resource);
      if (previous == null) {
        attempts.put(resource, 1);
      } else {
        attempts.put(resource, previous.intValue() + 1);
      }
      Integer counted = attempts.get(resource);
      int count = counted == null ? 0 : counted.intValue();
      Threshold latest = this.threshold;
      // Without a threshold a single failed attempt triggers the photo
      if (count >= (latest != null ? latest.maxAttempts : 1))
      {
        WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
        LOG.info("start take a photo");
        Display display = windowManager.getDefaultDisplay();
        this.triggerReason = reason;
        this.triggerSource = source;
        this.triggerResource = resource;
        // The trigger fields are set before takePhoto because the photo callback reads them when
        // it builds the report.
        this.camera.takePhoto(display);
      }
    }
  }
  
  /**
   * enabled turns counting on or off, and maxAttempts is the count at which a photo is taken.
   */
  public static final class Threshold
  {
    public final boolean enabled;
    public final int maxAttempts;
    
    public Threshold(boolean enabled, int maxAttempts)
    {
      this.enabled = enabled;
      this.maxAttempts = maxAttempts;
    }
  }
}
