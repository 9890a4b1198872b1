/*
 * Defers one of three results until invoke: ids 0 and 1 hand the stored target to a static call,
 * while any other id builds an onOpen log line from it.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class OpenCallbackSupplier implements functions.NoArgFunction {
    public final int id;
    public final Object target;

    public OpenCallbackSupplier(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return HandleInvocationsFromAdViewer.o((HandleInvocationsFromAdViewer) this.target);
            case 1:
                return ServiceProvider.r1((ServicesRegistry) this.target);
            default:
                // On this branch the target must be a String, or the cast throws.
                return text.StringConcat.concat("Callback - onOpen: ", (String) this.target);
        }
    }
}
