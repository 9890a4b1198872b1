/*
 * Runs each permission load for one app as a task on a single background thread; the task gets
 * this presenter, the package name and the view's context. The controller is created when a view
 * attaches, and the executor is shut down when it detaches.
 */
package fancy.lib.permissionmanager.ui.persenter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mvp.BaseView;

import permissionlogic.PermissionController;

import permissionview.AppPermissionsView;

import presenter.BasePresenter;

import ralveria.PermissionLoadTask;

/** Loads one app's permissions off the main thread; ralveria.PermissionResultDelivery hands them to the view. */
public class AppPermissionsPresenter extends BasePresenter<AppPermissionsView> {
    public PermissionController permissionController;
    /**
     * Bound to the main looper so results can be posted back to the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs loads one at a time, in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewAttached(BaseView view) {
        permissionController = new PermissionController(view.getContext());
    }

    @Override
    public void onViewDetached() {
        executor.shutdownNow();
    }

    public void loadAppPermissions(String packageName) {
        BaseView view = this.view;
        // With no view attached there is no context, so nothing is loaded.
        if (view != null) {
            executor.execute(new PermissionLoadTask(this, packageName, view.getContext(), 0));
        }
    }
}
