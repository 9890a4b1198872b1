/*
 * Stateless supplier whose invoke() returns the result of AppForegroundDurationObserver.a().
 */
package com.unity3d.ads.core.data.datasource;

import ia0.a_2;

public final class AppForegroundDurationSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return AppForegroundDurationObserver.a();
    }
}
