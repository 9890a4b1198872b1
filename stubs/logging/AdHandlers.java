// Stand-in for an ad SDK's shared main-thread handler, called members only.
package logging;

import android.os.Handler;
import android.os.Looper;

public final class AdHandlers {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
