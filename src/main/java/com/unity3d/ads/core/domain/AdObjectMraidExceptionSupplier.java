/*
 * Defers one of three results until invoke: ids 0 and 1 hand the stored target to a static call,
 * and any other id builds a log message from a Throwable.
 */
package com.unity3d.ads.core.domain;

import android.util.SparseArray;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import io.bidmachine.iab.mraid.MraidActivity;

public final class AdObjectMraidExceptionSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public AdObjectMraidExceptionSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                return HandleInvocationsFromAdViewer.R((AdObject) obj);
            case 1:
                return ServiceProvider.S1((ServicesRegistry) obj);
            default:
                {
                    // The target must be a Throwable here; it is appended through string
                    // concatenation, so a null target yields the text null instead of failing.
                    Throwable error = (Throwable) obj;
                    // Reads MraidActivity's static state so the class is initialized.
                    SparseArray activities = MraidActivity.e;
                    return "Exception during showing MraidActivity: " + error;
                }
        }
    }
}
