package app.ui.nav;

import androidx.lifecycle.z_2;

import presenter.Presenter;

/**
 * Presenter that exposes navigation state holders and the commands that change them.
 */
public interface NavController extends Presenter {

    void dismissDialog();

    z_2 getBackStackState();

    z_2 getErrorState();

    z_2 getLoadingState();

    z_2 getResultState();

    z_2 getTitleState();

    void resetNavigation();

    void selectTab(int tabId);

    void setProgress(int progress);
}
