package fancy.lib.applock.ui.presenter;

import android.content.ContentValues;

import java.util.List;

import applock.AppLockManager;
import contract.IDisguiseLockPresenter;
import contract.IDisguiseLockView;
import fancy.lib.applock.config.ConfigChangeController;
import lockedappinfo.LockedAppInfo;
import logging.Logger;
import mvp.BaseView;
import presenter.BasePresenter;

/**
 * Which locked apps open behind the fake "app stopped" dialog (disguise_lock column of
 * locked_app).
 */
public class DisguiseLockPresenter extends BasePresenter<IDisguiseLockView> implements IDisguiseLockPresenter {
    public static final Logger LOG = Logger.forClass(DisguiseLockPresenter.class);
    public static final Logger logger = LOG;
    public AppLockManager appLockManager;

    @Override
    public void onViewAttached(BaseView view) {
        appLockManager = AppLockManager.getInstance(view.getContext());
    }

    /** The list is shown on each start: the view is attached in onCreate, before its list exists. */
    @Override
    public void onStart() {
        ((IDisguiseLockView) view).showApps(loadApps());
    }

    @SuppressWarnings("unchecked")
    public List<LockedAppInfo> loadApps() {
        List<LockedAppInfo> apps = appLockManager.getLockedAppsWithDisguise();
        for (LockedAppInfo app : apps) {
            app.selected = app.disguiseLock;
        }
        return apps;
    }

    /** Sets the flag for one package, or for every locked app when packageName is null. */
    public int setDisguise(String packageName, boolean disguise) {
        ContentValues values = new ContentValues();
        values.put("disguise_lock", disguise ? 1 : 0);
        int count = appLockManager.lockedAppStore.dbHelper.getWritableDatabase().update("locked_app", values,
                packageName == null ? null : "package_name = ?", packageName == null ? null : new String[]{packageName});
        if (count > 0) {
            ConfigChangeController.notifyConfigChanged(13, appLockManager.appContext);
        }
        LOG.info("Disguise lock apps: " + disguise + ", count: " + count);
        return count;
    }

    @Override
    public void onActionClicked() {
        setDisguise(null, true);
        if (view != null) {
            ((IDisguiseLockView) view).showAppsAndUpdateSwitch(loadApps());
        }
    }

    @Override
    public void deselectAll() {
        setDisguise(null, false);
        if (view != null) {
            ((IDisguiseLockView) view).showApps(loadApps());
        }
    }

    @Override
    public void toggleItem(LockedAppInfo item) {
        boolean disguise = !item.selected;
        if (setDisguise(item.packageName, disguise) > 0 && view != null) {
            if (disguise) {
                ((IDisguiseLockView) view).selectItem(item);
            } else {
                ((IDisguiseLockView) view).deselectItem(item);
            }
        }
    }
}
