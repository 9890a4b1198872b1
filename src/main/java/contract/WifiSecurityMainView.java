package contract;

/**
 * The Wi-Fi security screen: the presenter's view plus its result states.
 */
public interface WifiSecurityMainView extends WifiSecurityView {
    void showSafeState();

    void showLocationNotAvailable();

    void hideLocationNotAvailable();
}
