/*
 * On create, sets up three tabs, starts the presenter's scan and the main service, and opens any
 * feature named in the launching intent. Tab selection calls showTab, which finds each tab's
 * fragment in the fragment manager by tag. The selected index is saved in onSaveInstanceState and
 * restored when the activity is recreated, and intents delivered to the running instance open
 * features the same way.
 */
package fancy.clean.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.launch.DeepLinkRouter;
import app.tasks3.EntryItemStyle;
import app.tasks3.MoreItemDescriptor;
import app.tasks3.ToolsEntry;
import config.ThemeColorManager;
import contract.MainContract;
import contract.MainView;

import fancy.clean.ui.presenter.MainPresenter;
import fancy.lib.main.service.MainService;
import fancy.lib.main.ui.activity.BaseMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.Arrays;

import mvp.BindPresenter;
import navigation.TabBar;

/**
 * The main screen: Home, Tools and More tabs over a bottom tab bar. Each tab's fragment is made
 * once, by class name, and shown or hidden as tabs change.
 */
@BindPresenter(MainPresenter.class)
public class MainActivity extends BaseMainActivity<MainContract> implements MainView {
    /**
     * The order matches the tabs set in onCreate, so tab index i selects TAB_FRAGMENTS[i]; each
     * name serves both as the fragment class and as its tag.
     */
    public static final String[] TAB_FRAGMENTS = {"app.tasks3.HomeFragment", "app.tasks3.ToolsFragment", "app.tasks3.MoreFragment"};
    public TabBar tabBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabBar = findViewById(R.id.tab_bar);
        tabBar.setTabs(Arrays.asList(new EntryItemStyle(), new ToolsEntry(), new MoreItemDescriptor()));
        tabBar.setOnTabSelectedListener(this::showTab);
        // A recreated activity returns to the tab saved under "tab"; a fresh start opens tab 0.
        tabBar.select(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0));
        presenterDelegate.getPresenter().startScan();
        startService(new Intent(this, MainService.class));
        openFeature(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called for intents delivered to this running instance, so feature jumps work here as
        // well as in onCreate.
        openFeature(intent);
    }

    /**
     * Shortcuts and reminders reach the main screen with action "jump_feature" and the feature's
     * key in "to_feature"; that feature's screen opens over it.
     */
    public void openFeature(Intent intent) {
        if (intent != null && "jump_feature".equals(intent.getAction())) {
            DeepLinkRouter.open(intent.getStringExtra("to_feature"), this, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", tabBar.selectedIndex);
    }

    public void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            // After recreation the manager may already hold fragments under these tags, so they
            // are reused rather than added a second time.
            Fragment fragment = manager.findFragmentByTag(TAB_FRAGMENTS[i]);
            if (i == index && fragment == null) {
                // Built through the fragment factory from the class name, the same way the system
                // restores fragments.
                fragment = manager.getFragmentFactory().instantiate(getClassLoader(), TAB_FRAGMENTS[i]);
                transaction.add(R.id.fl_tab_content, fragment, TAB_FRAGMENTS[i]);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change before it returns, so the chosen tab's fragment is attached
        // by the time showTab ends.
        transaction.commitNow();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onThemeChanged(ThemeColorManager.ThemeColors themeColors) {
        getWindow().setNavigationBarColor(themeColors.mainColor);
    }
}
