package ads;

import permissionutil.AdsConfigHolder;

/** Keeps the permission-guide config holder that the start-up hands its slides to. */
public final class AdsHolder {
    public static volatile AdsHolder instance;
    public final AdsConfigHolder configHolder = AdsConfigHolder.getInstance();
}
