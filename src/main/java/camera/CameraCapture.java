package camera;

import android.graphics.Bitmap;
import android.view.Display;

/**
 * Takes one photo with the front camera and hands it to the callback.
 */
public interface CameraCapture {
    void takePhoto(Display display);

    interface CaptureCallback {
        void onPhotoTaken(Bitmap bitmap);

        void onPhotoError(int errorCode);
    }
}
