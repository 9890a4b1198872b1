package contract;

import model.WhiteListItem;

import presenter.Presenter;

/**
 * What the trusted-network list asks of its presenter.
 */
public interface ItemController extends Presenter {
    void loadWhiteList();

    void loadAlternativeWifiList();

    void addToWhiteList(WhiteListItem item);

    void removeFromWhiteList(WhiteListItem item);
}
