/*
 * Removes the enter and exit animations of an activity's open transition; the final 0 is the
 * background color.
 */
package app.ui.util;

import android.app.Activity;

public final class ActivityTransitionDisabler {
    public static void disableTransition(Activity activity) {
        // open transition without animations
        activity.overrideActivityTransition(0, 0, 0, 0);
    }
}
