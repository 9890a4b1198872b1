/*
 * Failure callback of the FCM token fetch; it only logs the exception through the push manager's
 * logger.
 */
package com.ironsource.adqualitysdk.sdk.i;

import com.google.android.gms.tasks.OnFailureListener;

import push.PushManager;

/** Logs a failed FCM token fetch. */
public final class PushTokenFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        PushManager.logger.error("Fail to get FCM token", e);
    }
}
