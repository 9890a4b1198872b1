package lambdas;

import com.google.android.gms.tasks.OnSuccessListener;

import app.remoteconfig.CustomConditionManager;

/** Logs that the custom conditions were handed to remote config. */
public final class CustomConditionsSuccessListener implements OnSuccessListener<Object> {
    @Override
    public void onSuccess(Object result) {
        CustomConditionManager.LOG.info("setCustomConditions success, changed: " + result);
    }
}
