/*
 * One class serves four listener and callback interfaces, and each method casts the shared target
 * to a different type. A click on the title bar expects a HomeFragment, whenAvailable expects a
 * DeferredProvider, and accept expects a DisguiseLockPresenter. Each instance must therefore only
 * be used through the interface that matches its target, or the cast throws ClassCastException.
 */
package app.tasks3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;
import fancy.lib.widget.activity.WidgetFunctionActivity;

import collection.CollectionUtils2;

import java.util.List;

import action.Action;
import analytics.AnalyticsTracker;
import consumer.Consumer;
import deferred.AvailabilityHandler;
import deferred.DeferredSource;
import deferred.PendingSource;
import disguise.DisguiseLockView;
import logging.Logger;
import presenter.BasePresenter;
import provider.DeferredProvider;
import applockconfig.AppLockConfigHelper;

public final class BoundActionListener implements TitleBar.OnButtonClickListener, DeferredSource, Consumer, Action {
    public final Object target;

    public BoundActionListener(final Object target) {
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        final HomeFragment homeFragment = (HomeFragment) target;
        final Logger log = HomeFragment.log;
        // Opens the widget screen before sending the analytics event, so the event is only
        // recorded if startActivity returns normally.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), WidgetFunctionActivity.class));
        AnalyticsTracker.getInstance().sendEvent("CLK_TitleBarWidget", null);
    }

    @Override
    public void whenAvailable(final AvailabilityHandler handler) {
        final DeferredProvider provider = (DeferredProvider) target;
        // Locking the provider makes the pending check and the handler registration one step for
        // any other code that locks the same provider. While the source is still pending, the
        // handler is kept in pendingHandlers and is also passed to the current source.
        synchronized (provider) {
            if (provider.source instanceof PendingSource) {
                provider.pendingHandlers.add(handler);
            }
            provider.source.whenAvailable(handler);
        }
    }

    @Override
    public void accept(final Object o) {
        final DisguiseLockPresenter disguiseLockPresenter = (DisguiseLockPresenter) target;
        final List list = (List) o;
        final Logger log = DisguiseLockPresenter.LOG;
        final DisguiseLockView lockView = (DisguiseLockView) ((BasePresenter) disguiseLockPresenter).view;
        // The presenter has no view attached, so there is nothing to update and no preference is
        // written.
        if (lockView == null) {
            return;
        }
        // With a non-empty list, the code marks disguise lock as initialised, enables it and shows
        // the apps; otherwise it only shows the empty state.
        if (!CollectionUtils2.isEmpty(list)) {
            final SharedPreferences sharedPreferences = lockView.getContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit;
            // If getSharedPreferences returns null, the init flag is skipped, but the lock is
            // still enabled and the list is still shown.
            if (sharedPreferences == null) {
                edit = null;
            } else {
                edit = sharedPreferences.edit();
            }
            if (edit != null) {
                edit.putBoolean("is_disguise_lock_inited", true);
                edit.apply();
            }
            AppLockConfigHelper.getInstance(lockView.getContext()).setDisguiseLockEnabled(true);
            lockView.showAppList(list);
        } else {
            lockView.showEmptyAppList(list);
        }
    }
}
