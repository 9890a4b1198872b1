package utils;

import android.content.res.Resources;

/** dp to pixel conversion with the system display metrics. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
