package app.ads2;

import java.util.HashSet;

/**
 * Native presenters that are alive, split into full-screen (preload) ones and the others; a
 * presenter leaves its set when it is destroyed.
 */
public final class NativePresenterRegistry {
    private static final NativePresenterRegistry instance = new NativePresenterRegistry();

    public final HashSet<AdsManager.BaseNativeAdPresenter> presenters = new HashSet<>();
    public final HashSet<AdsManager.BaseNativeAdPresenter> preloadPresenters = new HashSet<>();

    public static NativePresenterRegistry getInstance() {
        return instance;
    }
}
