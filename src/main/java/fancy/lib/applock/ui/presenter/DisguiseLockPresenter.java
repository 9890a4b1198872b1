/*
 * Presents the locked apps with their disguise flag and writes changes to that flag. The view
 * attaches first, which fetches the AppLockManager; each onStart then reads the locked apps and
 * copies each app's disguiseLock into its selected field before showing them. A row tap flips one
 * package through setDisguise. The bulk actions run a step into a CountEmitter and hand its count
 * to p_2, which returns the reloaded list.
 */
package fancy.lib.applock.ui.presenter;

import android.content.ContentValues;

import java.util.List;

import applock.AppLockManager;
import contract.IDisguiseLockPresenter;
import contract.IDisguiseLockView;
import emitter.Flow;
import fancy.lib.applock.config.ConfigChangeController;
import io.bidmachine.o_2;
import io.bidmachine.p_2;
import io.bidmachine.s_2;
import lockedappinfo.LockedAppInfo;
import logging.Logger;
import mvp.BaseView;
import presenter.BasePresenter;
import reactive.Observable;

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
        // Must run before onStart or setDisguise, since both use appLockManager.
        appLockManager = AppLockManager.getInstance(view.getContext());
    }

    /** The list is shown on each start: the view is attached in onCreate, before its list exists. */
    @Override
    public void onStart() {
        ((IDisguiseLockView) view).showApps(loadApps());
    }

    public List<LockedAppInfo> loadApps() {
        return markSelected(appLockManager.getLockedAppsWithDisguise());
    }

    @SuppressWarnings("unchecked")
    public List<LockedAppInfo> markSelected(List apps) {
        for (LockedAppInfo app : (List<LockedAppInfo>) apps) {
            // Works in place and returns the same list, so selected starts equal to the stored
            // flag and toggleItem can flip it.
            app.selected = app.disguiseLock;
        }
        return apps;
    }

    /** Sets the flag for one package. */
    public int setDisguise(String packageName, boolean disguise) {
        ContentValues values = new ContentValues();
        values.put("disguise_lock", disguise ? 1 : 0);
        // The count is the number of rows whose package_name matches; it is 0 when the package is
        // not in locked_app.
        int count = appLockManager.lockedAppStore.dbHelper.getWritableDatabase().update("locked_app", values,
                "package_name = ?", new String[]{packageName});
        // The change is announced only when a row changed, so a package that is not locked
        // triggers no notification.
        if (count > 0) {
            ConfigChangeController.notifyConfigChanged(13, appLockManager.appContext);
        }
        LOG.info("Disguise lock app: " + disguise + ", count: " + count);
        return count;
    }

    /** Disguises every locked app (o_2), then reloads them (p_2). */
    @Override
    public void onActionClicked() {
        CountEmitter emitter = new CountEmitter();
        new o_2(this, 0).subscribe(emitter);
        // emitter.count is read as soon as subscribe returns, so it holds a value only if the step
        // emitted before returning; otherwise null goes to p_2.
        List<LockedAppInfo> apps = markSelected((List) new p_2(this, 1).apply(emitter.count));
        if (view != null) {
            ((IDisguiseLockView) view).showAppsAndUpdateSwitch(apps);
        }
    }

    /** Takes the disguise off every locked app (s_2), then reloads them (p_2). */
    @Override
    public void deselectAll() {
        CountEmitter emitter = new CountEmitter();
        new s_2(this, 0).a(emitter);
        List<LockedAppInfo> apps = markSelected((List) new p_2(this, 1).apply(emitter.count));
        if (view != null) {
            ((IDisguiseLockView) view).showApps(apps);
        }
    }

    /** Takes the count of changed rows that a step emits. */
    public static final class CountEmitter implements Observable.Emitter, Flow.Emitter {
        public Object count;

        @Override
        public void onNext(Object value) {
            count = value;
        }

        @Override
        public void onComplete() {
        }
    }

    @Override
    public void toggleItem(LockedAppInfo item) {
        // The new state is the opposite of what the row shows; the row is redrawn only when the
        // update changed at least one row and a view is attached.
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
