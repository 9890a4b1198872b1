package callback;

import contract.HomeView;

import fancy.clean.ui.presenter.HomePresenter;

import traffic.NetworkSpeed;
import traffic.TrafficStatsListener;

/**
 * Hands each new network speed to the Home tab while its presenter has a view.
 */
public final class CleanStateListener implements TrafficStatsListener {
    public final HomePresenter presenter;

    public CleanStateListener(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTrafficStatsUpdated(NetworkSpeed speed) {
        HomeView view = (HomeView) presenter.view;
        if (view != null) {
            view.setNetworkTraffic(speed);
        }
    }
}
