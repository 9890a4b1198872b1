/*
 * Connects the camera back to the break-in manager: a captured bitmap goes to a new
 * SavePhotoThread, while a failure only logs its error code and no report is written.
 */
package applock;

import camera.CameraCapture;

import logging.Logger;

public final class PhotoCallback
  implements CameraCapture.CaptureCallback
{
  public final BreakInAlertManager manager;
  
  public PhotoCallback(BreakInAlertManager manager)
  {
    this.manager = manager;
  }
  
  /**
   * The photo is saved with its report off the main thread.
   */
  @Override
  public final void onPhotoTaken(android.graphics.Bitmap bitmap)
  {
    new SavePhotoThread(this.manager, bitmap).start();
  }
  
  @Override
  public final void onPhotoError(int errorCode)
  {
    Logger log = BreakInAlertManager.LOG;
    String message = "Take a photo failed, errorCode: " + errorCode;
    log.debug(message, null);
  }
}
