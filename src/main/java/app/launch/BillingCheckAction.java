/*
 * Groups small callbacks that share no state. One packs a response code and debug message into a
 * BillingResult, one answers a permission check through the type-8 item in PermissionUtils, and
 * one forwards a listener event to its target.
 */
package app.launch;

import com.android.billingclient.api.BillingResult;

import o4.u_2;

import r4.l;

public final class BillingCheckAction implements PermissionUtils.PermissionChecker, l.a_2 {
    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    @Override
    public final boolean isGranted() {
        return app.launch.PermissionUtils.isCheckPassedFor8(common.AppContextHolder.appContext);
    }

    @Override
    public final void invoke(Object target) {
        ((u_2.c_2) target).onRenderedFirstFrame();
    }
}
