/*
 * Defers one of three results until invoke: ids 0 and 1 hand the stored target to a static call,
 * and any other id builds a log message from an Exception.
 */
package com.unity3d.ads.core.domain;

import android.util.SparseArray;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import io.bidmachine.iab.mraid.MraidActivity;

public final class MraidInterstitialExceptionSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public MraidInterstitialExceptionSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                return HandleInvocationsFromAdViewer.s((HandleInvocationsFromAdViewer) obj);
            case 1:
                return ServiceProvider.Z2((ServicesRegistry) obj);
            default:
                {
                    // The target must be an Exception here, narrower than the Throwable accepted
                    // by AdObjectMraidExceptionSupplier; a null target still yields the text null.
                    Exception error = (Exception) obj;
                    // Reads MraidActivity's static state so the class is initialized.
                    SparseArray activities = MraidActivity.e;
                    return "Exception during showing MraidInterstitial in MraidActivity: " + error;
                }
        }
    }
}
