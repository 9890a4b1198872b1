/*
 * Lets the user pick installed apps to put under the app lock. onCreate sets up the title bar with
 * a search button and search listeners, builds the list adapter and disables Save, then asks the
 * presenter to load apps. The presenter reports back through showLoading and showApps. Selection
 * changes from the adapter switch the Save button on or off, and Save hands the adapter's selected
 * set to the presenter's lockApps. The title bar mode listener resets the search filter when
 * search closes and finishes the activity on any mode other than View or Search.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import adapter.AddAppLockAdapter;
import adapter.LockableApp;

import app.applock.listener.AddAppLockCloseListener;
import app.applock.listener.AddAppLockSearchClickListener;
import app.applock.listener.AddAppLockSearchListener;
import app.applock.listener.AddAppLockViewClickListener;

import contract.AddAppLockMvpPresenter;
import contract.AddAppLockMvpView;

import fancy.lib.applock.ui.presenter.AddAppLockPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import mvp.BindPresenter;

import listutils.RecyclerViewHelper;

@BindPresenter(AddAppLockPresenter.class)
public class AddAppLockActivity extends AppLockSecureBaseActivity<AddAppLockMvpPresenter>
        implements AddAppLockMvpView, View.OnClickListener {
    public static final Logger LOG2 = Logger.forClass(AddAppLockActivity.class);
    public AddAppLockAdapter adapter;
    public TitleBar titleBar;
    public ProgressBar progressBar;
    public Button saveButton;

    /**
     * Reacts to title bar mode switches. View clears the search text and passes null to the
     * adapter's filter so the full list comes back. Search only logs. Any other mode closes the
     * screen.
     */
    public final TitleBar.TitleModeChangeListener titleBarListener = new TitleBar.TitleModeChangeListener() {
        @Override
        public final void onTitleModeChanged(TitleBar.TitleMode mode) {
            boolean isViewMode = mode == TitleBar.TitleMode.View;
            AddAppLockActivity activity = AddAppLockActivity.this;
            if (isViewMode) {
                // Leaving search: clear the query and the list filter
                activity.titleBar.setSearchText(null);
                activity.adapter.filter.filter(null);
                return;
            }
            boolean isSearchMode = mode == TitleBar.TitleMode.Search;
            if (isSearchMode) {
                LOG2.debug("onTitle Mode changed to search");
                return;
            }
            activity.finish();
        }
    };

    /**
     * Save is usable only while at least one app is selected; for example, unchecking the last app
     * gives an empty set and disables it again.
     */
    public final AddAppLockAdapter.Listener adapterListener = new AddAppLockAdapter.Listener() {
        @Override
        public void onSelectionChanged(java.util.Set<String> selectedApps) {
            saveButton.setEnabled(!selectedApps.isEmpty());
        }
    };

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the Save button is handled here, and the adapter's current selected set goes to the
        // presenter as it stands.
        if (view.getId() == R.id.btn_save) {
            AddAppLockMvpPresenter presenter = presenterDelegate.getPresenter();
            presenter.lockApps(adapter.selectedApps);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_applock);

        ArrayList<TitleBar.ButtonItem> menuItems = new ArrayList<>();
        TitleBar.ButtonItem menuItem = new TitleBar.ButtonItem(
                new TitleBar.IconRes(R.drawable.th_ic_vector_search),
                new TitleBar.TextRes(R.string.search),
                new AddAppLockSearchClickListener(this));
        menuItems.add(menuItem);

        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure configure = this.titleBar.getConfigure();
        configure.setTitle(R.string.title_add_applock);
        TitleBar bar = this.titleBar;
        bar.buttonItems = menuItems;
        bar.searchListener = new AddAppLockSearchListener(this);
        bar.searchBackListener = new AddAppLockViewClickListener(this);
        configure.setBackClickListener(new AddAppLockCloseListener(this));
        bar.titleModeChangeListener = titleBarListener;
        configure.apply();
        ThinkRecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddAppLockAdapter(this);
        adapter.listener = this.adapterListener;
        recyclerView.setAdapter(adapter);
        RecyclerViewHelper.setup(recyclerView, true, null);
        progressBar = findViewById(R.id.cpb_loading);
        progressBar.setIndeterminate(true);
        saveButton = findViewById(R.id.btn_save);
        // Save starts disabled; a selection enables it.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(this);
        // Loading starts last, after progressBar, adapter and saveButton are assigned, because
        // showLoading and showApps dereference progressBar and adapter.
        AddAppLockMvpPresenter presenter = presenterDelegate.getPresenter();
        presenter.loadApps();
    }

    @Override
    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showApps(List<LockableApp> applicationInfoList) {
        // The spinner is hidden before the list is filled. The new list replaces the adapter's
        // apps field and is also submitted, then the whole list is redrawn.
        progressBar.setVisibility(View.GONE);
        AddAppLockAdapter current = this.adapter;
        current.apps = applicationInfoList;
        current.submitApps(applicationInfoList);
        this.adapter.notifyDataSetChanged();

    }
}
