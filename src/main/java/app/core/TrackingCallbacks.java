/*
 * Callbacks that receive parameter maps for events and errors; one event variant also gets a
 * context and view.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface TrackingCallbacks {
   void onEvent(HashMap params);

   void onEventWithView(HashMap params, Context context, View view);

   void onError(HashMap params);
}
