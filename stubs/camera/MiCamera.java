package camera;

import android.content.Context;

/**
 * Stand-in for the MI 6's own camera path (a device, not rebuilt): the same small test image as
 * DefaultCamera.
 */
public final class MiCamera extends DefaultCamera {
    public MiCamera(Context context, CameraCapture.CaptureCallback callback) {
        super(callback);
    }
}
