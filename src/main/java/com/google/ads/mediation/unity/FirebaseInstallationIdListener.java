/*
 * Receives the Firebase installation id lookup for the misc-info debug screen. On success it
 * stores the id on the activity and shows it as its row's comment; on failure it only logs the
 * exception.
 */
package com.google.ads.mediation.unity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * The misc-info debug screen's Firebase installation id: shown in its row once the lookup is done.
 */
public final class FirebaseInstallationIdListener implements OnCompleteListener<String> {
    public final MiscInfoDebugActivity activity;

    public FirebaseInstallationIdListener(MiscInfoDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task leaves the stored id and the row unchanged.
        if (!task.isSuccessful()) {
            MiscInfoDebugActivity.LOG.error("Failed to get the Firebase installation id", task.getException());
            return;
        }
        activity.firebaseInstallationId = task.getResult();
        activity.firebaseInstallationIdItem.setComment(activity.firebaseInstallationId);
    }
}
