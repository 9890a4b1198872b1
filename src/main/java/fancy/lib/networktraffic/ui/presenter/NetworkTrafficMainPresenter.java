package fancy.lib.networktraffic.ui.presenter;

public class NetworkTrafficMainPresenter {
    /** Set while the traffic summary loads. */
    public boolean isLoading;

    /** Told when the summary is loaded (ralveria.PermissionLoadTask kind 1). */
    public static final class TrafficLoadListener {
        public final NetworkTrafficMainPresenter outer;

        public TrafficLoadListener(NetworkTrafficMainPresenter outer) {
            this.outer = outer;
        }
    }
}
