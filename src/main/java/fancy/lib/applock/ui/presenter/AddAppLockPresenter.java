/*
 * Presenter for the add-app-lock screen. On a worker thread, loadApps gathers the launcher apps
 * that are not locked, sorts them by label and hands them to the view. lockApps inserts the chosen
 * packages on a worker thread, then closes the screen with RESULT_OK. Both return at once when no
 * view is attached. Results are posted back through mainHandler to the main thread, where the view
 * is checked again because it may have been detached while the work ran.
 */
package fancy.lib.applock.ui.presenter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.LockableApp;
import applock.AppLockManager;
import contract.AddAppLockMvpPresenter;
import contract.AddAppLockMvpView;
import lockedappinfo.AppPackageItem;
import presenter.BasePresenter;

/**
 * Lists the launcher apps that are not locked yet (by name), and locks the chosen ones.
 */
public class AddAppLockPresenter extends BasePresenter<AddAppLockMvpView> implements AddAppLockMvpPresenter {

    @Override
    public void loadApps() {
        AddAppLockMvpView view = (AddAppLockMvpView) this.view;
        if (view == null) {
            return;
        }
        view.showLoading();
        // The thread uses the application context, so the work does not hold on to the screen's
        // context.
        Context context = view.getContext().getApplicationContext();
        new Thread(() -> {
            AppLockManager manager = AppLockManager.getInstance(context);
            // Copied into a HashSet for quick membership checks inside the loop.
            Set<Object> locked = new HashSet<>(manager.getLockedAppPackages());
            List<LockableApp> apps = new ArrayList<>();
            for (Object item : manager.getLauncherApps()) {
                AppPackageItem app = (AppPackageItem) item;
                if (!locked.contains(app)) {
                    // Labels are loaded only for apps that will be listed.
                    app.loadLabel(context);
                    apps.add(new LockableApp(app.packageName, app.label));
                }
            }
            // Case-insensitive, so "alpha" sorts before "Beta".
            Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
            mainHandler.post(() -> {
                if (this.view != null) {
                    ((AddAppLockMvpView) this.view).showApps(apps);
                }
            });
        }).start();
    }

    /** Locks the apps, then closes the screen. */
    @Override
    public void lockApps(Set<String> packageNames) {
        AddAppLockMvpView view = (AddAppLockMvpView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        // Copies the set before the thread starts, so later changes to the caller's set do not
        // reach the insert.
        List<String> names = new ArrayList<>(packageNames);
        new Thread(() -> {
            AppLockManager.getInstance(context).insertLockedApps(names);
            mainHandler.post(() -> {
                if (this.view != null && this.view.getContext() instanceof Activity) {
                    Activity activity = (Activity) this.view.getContext();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }).start();
    }
}
