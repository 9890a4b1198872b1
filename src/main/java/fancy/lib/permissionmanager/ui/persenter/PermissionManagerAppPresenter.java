package fancy.lib.permissionmanager.ui.persenter;

import android.os.Handler;
import android.os.Looper;

import b10.DispatchTaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mvp.BaseView;

import permissionlogic.PermissionAppLoader;

import permissionview.PermissionManagerAppView;

import presenter.BasePresenter;

/**
 * The permission manager's app list presenter; b10.DispatchTaskRunnable kind 4 loads the apps and
 * ralveria.BackgroundLoadTask kind 0 hands the loaded list to its view.
 */
public class PermissionManagerAppPresenter extends BasePresenter<PermissionManagerAppView> {
    public PermissionAppLoader appLoader;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewAttached(BaseView view) {
        appLoader = new PermissionAppLoader(view.getContext());
    }

    @Override
    public void onViewDetached() {
        executor.shutdownNow();
    }

    /** Loads the apps off the main thread and shows them. */
    public void loadApps() {
        executor.execute(new DispatchTaskRunnable(this, 4));
    }
}
