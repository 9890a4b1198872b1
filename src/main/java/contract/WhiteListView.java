/*
 * Trusted-network screen contract: a loading state, the trusted list, the other Wi-Fi networks
 * that could be added, and single-item callbacks after an add or a removal.
 */
package contract;

import android.content.Context;

import java.util.ArrayList;

import model.WhiteListItem;

import mvp.BaseView;

/**
 * The trusted-network list screen.
 */
public interface WhiteListView extends BaseView {
    Context getContext();

    void showLoading();

    void showWhiteList(ArrayList<WhiteListItem> whiteList);

    void onAlternativeListLoaded(ArrayList<WhiteListItem> alternativeWifiList);

    void onWifiAddedToWhiteList(WhiteListItem wifiItem);

    void onWhiteListItemRemoved(WhiteListItem whiteListItem);
}
