/*
 * Callbacks for an idle scan screen: data loaded, no result, and showing or hiding the loading
 * state.
 */
package app.antivirus.view;

import android.content.Context;

import mvp.BaseView;

public interface ScanIdleView extends BaseView {
    void onDataLoaded();

    Context getContext();

    void showNoResult();

    void showLoadingState();

    void hideLoadingState();
}
