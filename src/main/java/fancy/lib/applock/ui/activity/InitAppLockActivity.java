/*
 * First-run screen where the user picks apps to lock from a three-column grid. onCreate gives the
 * adapter an empty selection set and the selection listener, shows an indeterminate spinner, and
 * labels the enable button with a count of 0. The bound presenter then calls onAppsLoaded with the
 * app list and the packages already locked; this hides the spinner, preselects those packages and
 * enables the button. Each selection change relabels the button with the current number of
 * selected packages.
 */
package fancy.lib.applock.ui.activity;

import app.ads2.AdPlacementOwner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.presenter.InitAppLockPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import ui.selection.SelectableAdapter;

import logging.Logger;

import adapter.InitAppLockAdapter;

import contract.IInitAppLockView;

import java.util.ArrayList;
import java.util.HashSet;

import mvp.BindPresenter;

import app.applock.listener.InitAppLockCloseListener;
import app.applock.listener.InitAppLockPatternStartListener;

@BindPresenter(InitAppLockPresenter.class)
public class InitAppLockActivity
        extends AppBaseActivity<Object>
        implements IInitAppLockView, AdPlacementOwner {
    @SuppressWarnings("unused")
    private static final Logger gDebug = Logger.forClass(InitAppLockActivity.class);

    public ProgressBar loadingProgressBar;
    public Button enableButton;
    public InitAppLockAdapter appsAdapter;
    public final AdapterCallback adapterCallback = new AdapterCallback();
    public final SelectableAdapter.OnChangedListener selectionChangeListener = new SelectableAdapter.OnChangedListener() {

        @Override
        public void onChanged() {
            // Example: with three packages selected, btn_enable_applock is formatted with 3.
            enableButton.setText(getString(R.string.btn_enable_applock, appsAdapter.selectedPackages.size()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_app_lock);
        TitleBar titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitle(R.string.title_app_lock);
        titleBarConfigure.setBackClickListener(new InitAppLockCloseListener(this));
        titleBarConfigure.apply();

        ThinkRecyclerView appsRecyclerView = (ThinkRecyclerView) findViewById(R.id.rv_apps);
        appsRecyclerView.setHasFixedSize(true);
        appsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        appsAdapter = new InitAppLockAdapter();
        appsAdapter.activity = this;
        // The set must exist before any callback, because onAppsLoaded and the selection listener
        // both read it.
        appsAdapter.selectedPackages = new HashSet<>();
        appsAdapter.setHasStableIds(true);
        appsAdapter.checkable = true;
        appsAdapter.callback = adapterCallback;
        appsAdapter.onChangedListener = selectionChangeListener;
        appsRecyclerView.setAdapter(appsAdapter);

        loadingProgressBar = (ProgressBar) findViewById(R.id.cpb_loading);
        loadingProgressBar.setIndeterminate(true);

        enableButton = (Button) findViewById(R.id.btn_enable);
        enableButton.setText(getString(R.string.btn_enable_applock, 0));
        enableButton.setOnClickListener(new InitAppLockPatternStartListener(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void disableEnableButton() {
        enableButton.setEnabled(false);
    }

    @Override
    public void onAppsLoaded(ArrayList apps, HashSet previouslyLockedApps) {
        loadingProgressBar.setVisibility(View.GONE);
        appsAdapter.apps = apps;
        appsAdapter.selectedPackages.clear();
        appsAdapter.selectedPackages.addAll(previouslyLockedApps);
        // The listener is called directly so the button count reflects the preselection; for
        // example, five locked apps show 5.
        if (appsAdapter.onChangedListener != null) {
            appsAdapter.onChangedListener.onChanged();
        }
        appsAdapter.notifyDataSetChanged();
        // The button becomes enabled only once data has arrived. disableEnableButton lets the
        // presenter turn it off again.
        enableButton.setEnabled(true);
    }

    /**
     * Callback object handed to the apps adapter.
     */
    public final class AdapterCallback {
    }
}
