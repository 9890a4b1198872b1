package fancy.lib.antivirus.ui.presenter;

import android.content.Context;

import mvp.BaseView;

import presenter.BasePresenter;

import virusscan.AntivirusController;

/**
 * The one-app antivirus screen's presenter: an app the user confirms as safe goes on the
 * antivirus ignore list.
 */
public class AntivirusAppsPresenter extends BasePresenter<BaseView> {

    public void confirmApp(String packageName) {
        BaseView view = (BaseView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        AntivirusController.getInstance(context).setIgnored(packageName, true);
    }
}
