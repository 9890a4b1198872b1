/*
 * Stores user properties as strings in the private "track" shared preferences. init must run first
 * to open the preferences. Each later setUserProperties call then writes every property under
 * "user_property_" plus its name and applies the edit once.
 */
package track;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import trackcallback.SecondaryTrackCallback;
import trackutil.UserPropertyUtils;

/** The app's own track handler: keeps the user properties in the "track" preferences. */
public final class SecondaryTrackHandler implements TrackHandler {
    public final Context context;
    public final SecondaryTrackCallback callback;
    public SharedPreferences preferences;

    public SecondaryTrackHandler(Context context, SecondaryTrackCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void init(Application application) {
        preferences = application.getSharedPreferences("track", Context.MODE_PRIVATE);
    }

    @Override
    public void setUserProperties(List properties) {
        // preferences is null until init has run, so a call before init throws
        // NullPointerException.
        SharedPreferences.Editor editor = preferences.edit();
        for (Object property : properties) {
            // Each element must be a UserPropertyUtils.Property. Any other object throws
            // ClassCastException before apply, so that call's earlier puts are never applied.
            UserPropertyUtils.Property p = (UserPropertyUtils.Property) property;
            // A name already stored is overwritten. A null value counts as removing the key.
            editor.putString("user_property_" + p.name, p.value);
        }
        editor.apply();
    }
}
