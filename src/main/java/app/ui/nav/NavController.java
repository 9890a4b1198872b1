/*
 * Extends Presenter with commands to dismiss a dialog, reset navigation, select a tab and set
 * progress. It also has LiveData getters for back stack, error, loading, result and title state.
 */
package app.ui.nav;

import androidx.lifecycle.LiveData;

import presenter.Presenter;

public interface NavController extends Presenter {

    void dismissDialog();

    LiveData getBackStackState();

    LiveData getErrorState();

    LiveData getLoadingState();

    LiveData getResultState();

    LiveData getTitleState();

    void resetNavigation();

    void selectTab(int tabId);

    void setProgress(int progress);
}
