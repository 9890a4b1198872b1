/*
 * Wraps one object a and serves three callbacks. One is a mapper that turns a disguise-lock update
 * count into the list of disguised locked apps. Another is a log message for an ad response. The
 * third is a Task continuation that merges custom signals into the stored custom conditions.
 */
package io.bidmachine;

import common.AppContextHolder;
import logging.Logger;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import functions.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import logging.MessageSupplier;

import org.json.JSONObject;

import app.remoteconfig.CustomConditionManager;
import app.remoteconfig.CustomSignals;

public final class t_2
        implements MessageSupplier, Continuation, Mapper {
    public final Object a;

    public t_2(Object o) {
        this.a = o;
    }

    @Override
    public Object apply(Object o) {
        DisguiseLockPresenter presenter = (DisguiseLockPresenter) this.a;
        Integer count = (Integer) o;
        Logger logger = DisguiseLockPresenter.logger;
        // A count of zero or less skips the lookup and yields an empty list.
        if (count.intValue() > 0) {
            return presenter.appLockManager.getLockedAppsWithDisguise();
        }
        return new ArrayList<>();
    }

    @Override
    public Object get() {
        return AdResponseAdProcessCallback.e((AdResponse) this.a);
    }

    @Override
    public Object then(Task task) throws Exception {
        CustomSignals customSignals = (CustomSignals) this.a;
        if (task.isSuccessful()) {
            HashMap hashMap = CustomConditionManager.loadCustomConditions();
            // A null value deletes its key, and any other value adds or overwrites it. Example:
            // stored {a:1} with params {a:null, b:2} gives {b:2}.
            for (Map.Entry<String, String> entry : customSignals.params.entrySet()) {
                if (entry.getValue() == null) {
                    hashMap.remove(entry.getKey());
                } else {
                    hashMap.put(entry.getKey(), entry.getValue());
                }
            }
            // The merged map is saved as a single JSON string under custom_conditions.
            CustomConditionManager.storage.putString(AppContextHolder.context, "custom_conditions", new JSONObject(hashMap).toString());
            return Boolean.TRUE;
        }
        // A failed task rethrows its exception, so the continuation fails with it; FALSE is
        // returned only for a failure that carries no exception.
        Exception exception = task.getException();
        if (exception != null) {
            throw exception;
        }
        return Boolean.FALSE;
    }
}
