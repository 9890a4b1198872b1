package app.ads2;

import java.util.Stack;

/**
 * Native presenters that asked for an ad before one was ready; a finished preload pops the latest.
 */
public final class PresenterStacks {
    private static final PresenterStacks instance = new PresenterStacks();

    public final Stack<AdsManager.NativeAdPresenter> nativePresenters = new Stack<>();
    public final Stack<AdsManager.NativeAdPresenter> fullScreenPresenters = new Stack<>();

    public static PresenterStacks getInstance() {
        return instance;
    }
}
