package surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video output's surface and the texture behind it; listeners are told to stop drawing before
 * the surface is released.
 */
public final class SurfaceRenderer {
    public interface Listener {
        void clearSurface();
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
