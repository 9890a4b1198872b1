/*
 * Sends user properties to Firebase Analytics. init must run first to obtain the analytics
 * instance; setUserProperties then sets each property's name and value on it, in list order.
 */
package track;

import android.app.Application;
import android.content.Context;

import com.explorestack.protobuf.h2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import trackutil.UserPropertyUtils;

/** Firebase Analytics as a track handler: user properties go to Firebase. */
public final class PrimaryTrackHandler implements TrackHandler {
    public final Context context;
    public final h2_2 crashHandler;
    public FirebaseAnalytics analytics;

    public PrimaryTrackHandler(Context context, h2_2 crashHandler) {
        this.context = context;
        this.crashHandler = crashHandler;
    }

    @Override
    public void init(Application application) {
        // Until this runs, analytics is null and setUserProperties cannot set anything.
        analytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void setUserProperties(List properties) {
        for (Object property : properties) {
            // Each element must be a Property; any other type throws ClassCastException.
            UserPropertyUtils.Property p = (UserPropertyUtils.Property) property;
            analytics.setUserProperty(p.name, p.value);
        }
    }
}
