/*
 * One object serves two roles, chosen by the call. As a task source it marks every locked app as
 * disguise-locked and emits how many rows changed. As a message supplier, its kind code picks
 * which log message get returns.
 */
package io.bidmachine;

import android.content.ContentValues;

import applock.AppLockManager;

import app.dao.DatabaseWrapper;

import app.database.ClipboardDbHelper;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import reactive.Observable;

import tasks.TaskSource;

public final class o_2 implements logging.MessageSupplier, TaskSource {

    public final int a;
    public final Object b;

    public o_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void subscribe(Observable.Emitter callback) {
        final AppLockManager appLockManager = ((DisguiseLockPresenter) b).appLockManager;
        final DatabaseWrapper database = appLockManager.lockedAppStore;
        final ContentValues values = new ContentValues();
        values.put("disguise_lock", Integer.valueOf(1));
        // A null where clause and null arguments update every row in locked_app, and update
        // returns the number of rows changed.
        final int succeedCount = ((ClipboardDbHelper) database.dbHelper).getWritableDatabase().update("locked_app", values, null, null);
        // Listeners are notified with change code 13 only when at least one row actually changed.
        if (succeedCount > 0) {
            ConfigChangeController.notifyConfigChanged(13, appLockManager.appContext);
        }
        DisguiseLockPresenter.LOG.debug("Disguise lock apps, succeed count: " + succeedCount);
        // Emits the count once and then completes, so subscribers see exactly one value.
        callback.onNext(succeedCount);
        callback.onComplete();
    }

    @Override
    public Object get() {
        switch (a) {
            case 0: {
                return AdResponseAdProcessCallback.h((AdResponse) b);
            }
            default: {
                return "(" + ((mediation.AdLoader) b).name + ") Loading completed";
            }
        }
    }

}
