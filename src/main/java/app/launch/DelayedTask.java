/*
 * A Runnable whose behaviour is chosen by an integer type and that carries two untyped payloads,
 * which each branch casts to the types it needs. PermissionUtils posts type 0 with a checker and a
 * permission label, so the grant state is read and reported to analytics only when the runnable
 * fires.
 */
package app.launch;

public final class DelayedTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DelayedTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1 falls to the default branch, so first and second must match
        // that branch's casts or run throws ClassCastException.
        switch (type) {
            case 0: {
                app.launch.PermissionUtils.PermissionChecker checker
                        = (app.launch.PermissionUtils.PermissionChecker) first;
                app.launch.PermissionUtils.reportPermissionRequest((String) second, checker.isGranted());
                break;
            }
            case 1: {
                com.applovin.impl.mediation.ads.MaxAdViewImpl.m((com.applovin.impl.mediation.ads.MaxAdViewImpl) first,
                        (com.applovin.impl.f3_2) second);
                break;
            }
            default: {
                com.ironsource.cb_2.f((com.ironsource.cb_2) first, (com.unity3d.mediation.LevelPlayAdInfo) second);
                break;
            }
        }
    }
}
