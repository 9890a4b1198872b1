package fancy.lib.applock.ui.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import applock.AppLockManager;
import contract.IInitAppLockView;
import lockedappinfo.AppPackageItem;
import presenter.BasePresenter;

/**
 * Loads the launcher apps (by name) and the apps locked before, as soon as the screen attaches.
 */
public class InitAppLockPresenter extends BasePresenter<IInitAppLockView> {

    public boolean loaded;

    /** The apps load once, on the first start: the view is attached in onCreate, before its button exists. */
    @Override
    public void onStart() {
        if (loaded) {
            return;
        }
        loaded = true;
        IInitAppLockView view = (IInitAppLockView) this.view;
        view.disableEnableButton();
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            AppLockManager manager = AppLockManager.getInstance(context);
            ArrayList<AppPackageItem> apps = new ArrayList<>();
            for (Object item : manager.getLauncherApps()) {
                AppPackageItem app = (AppPackageItem) item;
                app.loadLabel(context);
                apps.add(app);
            }
            Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
            HashSet<AppPackageItem> locked = new HashSet<>();
            for (Object item : manager.getLockedAppPackages()) {
                locked.add((AppPackageItem) item);
            }
            mainHandler.post(() -> {
                if (this.view != null) {
                    ((IInitAppLockView) this.view).onAppsLoaded(apps, locked);
                }
            });
        }).start();
    }
}
