/*
 * One stored owner serves three interfaces: get picks a message by kind, create builds an event
 * listener for each call through Util.a, and apply maps a disguise-lock update count to the list
 * of locked apps.
 */
package io.bidmachine;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import java.util.ArrayList;

public final class p_2 implements logging.MessageSupplier, EventListener.Factory, functional.Mapper {

    public final int a;
    public final Object b;

    public p_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public Object get() {
        switch (a) {
            case 0: {
                return AdResponseAdProcessCallback.a((AdResponse) b);
            }
            default: {
                return "(" + ((mediation.AdLoader) b).name + ") Request next waterfall";
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) b, call);
    }

    @Override
    public Object apply(Object value) {
        DisguiseLockPresenter presenter = (DisguiseLockPresenter) b;
        int count = (Integer) value;
        logging.Logger logger = DisguiseLockPresenter.LOG;
        // A count of zero or less yields an empty list; for example, 0 rows updated returns []
        // without asking the lock manager.
        return count > 0 ? presenter.appLockManager.getLockedAppsWithDisguise() : new ArrayList<>();
    }


}
