/*
 * Turns a multi-permission result into one boolean and passes it to the consumer that the activity
 * left pending.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

import com.welvelix.common.activity.ThinkActivity;

import java.util.Map;
import java.util.function.Consumer;

/** Hands a permission request's result (all granted or not) to the activity's pending callback, once. */
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    private final ThinkActivity activity;

    public PermissionCallback(ThinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        Consumer<Boolean> callback = activity.getBooleanCallback();
        // With no pending consumer there is nothing to report, as after an earlier delivery.
        if (callback == null) {
            return;
        }
        // Cleared before the consumer runs, so a repeated result cannot reach it a second time.
        activity.setBooleanCallback(null);
        // True only for a non-null, non-empty map with no false value: {CAMERA=true,
        // RECORD_AUDIO=false} gives false, and an empty map gives false too.
        boolean granted = result != null && !result.isEmpty() && !result.containsValue(Boolean.FALSE);
        callback.accept(granted);
    }
}
