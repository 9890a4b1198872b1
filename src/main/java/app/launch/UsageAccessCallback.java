package app.launch;

import permissionutil.PermissionConfig;

/** Whether usage access is granted; reported a while after the usage-access settings open. */
public final class UsageAccessCallback implements PermissionUtils.PermissionChecker {
    @Override
    public final boolean isGranted() {
        return PermissionConfig.isUsageAccessGranted(common.AppContextHolder.appContext) == 1;
    }
}
