/*
 * Wraps one stateless static call on HandleInvocationsFromAdViewer, made afresh on every invoke.
 */
package com.unity3d.ads.core.domain;

public final class HandleInvocationsDefaultSupplier implements functions.NoArgFunction {
    public HandleInvocationsDefaultSupplier() {
    }

    @Override
    public final Object invoke() {
        return HandleInvocationsFromAdViewer.c();
    }
}
