package camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;

/**
 * Stand-in for the device's front camera (a device, not rebuilt): each photo is a small solid
 * test image, handed to the callback as a real capture would be.
 */
public class DefaultCamera implements CameraCapture {
    public final CameraCapture.CaptureCallback callback;

    public DefaultCamera(CameraCapture.CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void takePhoto(Display display) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 60));
        callback.onPhotoTaken(bitmap);
    }
}
