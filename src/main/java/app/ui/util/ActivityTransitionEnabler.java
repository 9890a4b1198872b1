/*
 * Removes the enter and exit animations of an activity's close transition and uses a background
 * color of 0.
 */
package app.ui.util;

import android.app.Activity;

public final class ActivityTransitionEnabler {
    public static void enableTransition(Activity activity) {
        // close transition without animations
        activity.overrideActivityTransition(1, 0, 0, 0);
    }
}
