package media;

import android.os.Build;

/** Stand-in for the media player's util class (an SDK piece): the SDK level it reads. */
public final class MediaUtil {
    public static int sdkInt = Build.VERSION.SDK_INT;
}
