package surfaces;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for the media player's GL video view (the renamed media3 spherical/GL surface view); the player does not render into it. */
public class GlVideoSurfaceView extends SurfaceView {
    public GlVideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
