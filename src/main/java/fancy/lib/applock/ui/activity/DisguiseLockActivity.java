/*
 * Screen for switching the disguise lock on or off and choosing which locked apps use it; the
 * presenter bound through @BindPresenter supplies the app list. onCreate builds a title bar with
 * help, select-all and deselect-all buttons, a toggle with status text and a mask view, and a
 * recycler list backed by DisguiseLockAdapter. The "disguise_enabled" flag in the "app_lock"
 * preferences sets the initial toggle state and mask, and decides whether the two selection
 * buttons show. showApps and showAppsAndUpdateSwitch read that flag again each time the presenter
 * delivers apps. selectItem and deselectItem set an item's selected flag and redraw the whole
 * list.
 */
package fancy.lib.applock.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvelix.common.ui.thinklist.ThinkToggleButton;
import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.presenter.DisguiseLockPresenter;

import fancyclean.security.battery.phonemaster.R;

import collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

import disguise.DisguiseItemClickListener;

import app.applock.listener.DisguiseLockActionListener;
import app.applock.listener.DisguiseLockGuideOpenListener;
import app.applock.listener.DisguiseLockToggleListener;
import app.applock.listener.FinishActivityClickListener;

import menu.DeselectAllClickListener;

import lockedappinfo.LockedAppInfo;

import adapter.DisguiseLockAdapter;

import contract.IDisguiseLockPresenter;
import contract.IDisguiseLockView;

@BindPresenter(DisguiseLockPresenter.class)
public class DisguiseLockActivity
        extends AppLockSecureBaseActivity<IDisguiseLockPresenter>
        implements IDisguiseLockView {
    public ThinkToggleButton enableToggleButton;
    public static final int INITIAL_VALUE = 0;
    /**
     * Kept as fields so that showApps and showAppsAndUpdateSwitch can change their visibility
     * after the title bar is built.
     */
    public TitleBar.ButtonItem selectAllItem;
    public TitleBar.ButtonItem deselectAllItem;
    public DisguiseLockAdapter adapter;
    public TitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock);
        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        // Missing preferences count as disabled.
        boolean enabled = sharedPreferences != null
                && sharedPreferences.getBoolean("disguise_enabled", false);


        ArrayList<TitleBar.ButtonItem> titleBarMenuItems = new ArrayList<>();

        TitleBar.ButtonItem helpItem = new TitleBar.ButtonItem(
                new TitleBar.IconRes(
                        R.drawable.ic_vector_help),
                new TitleBar.TextRes(R.string.help),
                new DisguiseLockGuideOpenListener(this));
        titleBarMenuItems.add(helpItem);
        selectAllItem = new TitleBar.ButtonItem(
                new TitleBar.IconRes(R.drawable.ic_vector_disguise_select_all),
                new TitleBar.TextRes(R.string.select_all),
                new DisguiseLockActionListener(this));
        // The selection buttons start visible only when disguise is already enabled. Later,
        // showApps also hides them when the list is empty.
        selectAllItem.visible = enabled;
        titleBarMenuItems.add(selectAllItem);
        deselectAllItem = new TitleBar.ButtonItem(
                new TitleBar.IconRes(R.drawable.ic_vector_disguise_unselect_all),
                new TitleBar.TextRes(R.string.deselect_all),
                new DeselectAllClickListener(this));
        deselectAllItem.visible = enabled;
        titleBarMenuItems.add(deselectAllItem);
        titleBar = (TitleBar) findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);
        TitleBar.Configure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setTitleMode(2);
        titleBar.buttonItems = titleBarMenuItems;
        titleBarConfigure.setTitle(R.string.title_disguise);
        titleBarConfigure.setBackClickListener(new FinishActivityClickListener(this, 0));
        titleBarConfigure.apply();
        SharedPreferences switchPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        // The same key is read again for the switch row, so it agrees with the earlier read of
        // "disguise_enabled".
        boolean opened = switchPreferences != null
                && switchPreferences.getBoolean("disguise_enabled", false);
        final TextView swStatusView = findViewById(R.id.tv_switch);
        swStatusView.setText(opened ? R.string.enabled : R.string.disabled);
        View maskView = findViewById(R.id.v_mask);
        // The mask is visible while disguise is off and gone while it is on. The toggle listener
        // receives the mask and the status text, so it can update both when toggled.
        maskView.setVisibility(opened ? View.GONE : View.VISIBLE);
        enableToggleButton = (ThinkToggleButton) findViewById(R.id.sw_enable);
        enableToggleButton.setThinkToggleButtonListener(
                new DisguiseLockToggleListener(this, swStatusView, maskView));
        // The toggle is set to match the stored flag before the user touches it.
        if (opened) {
            enableToggleButton.turnOn(false);
        } else {
            enableToggleButton.turnOff(false);
        }
        View emptyView = findViewById(R.id.rl_empty_view);
        ThinkRecyclerView trvListView = (ThinkRecyclerView) findViewById(R.id.trv_disguise_lock);
        // The list shows emptyView in its place when the adapter has no apps.
        trvListView.setEmptyView(emptyView);
        trvListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DisguiseLockAdapter();
        adapter.itemClickListener = new DisguiseItemClickListener(this);
        trvListView.setAdapter(adapter);
    }

    @Override
    public void showApps(List<LockedAppInfo> apps) {
        // Replaces the adapter's list as a whole and redraws every row.
        this.adapter.apps = apps;
        this.adapter.notifyDataSetChanged();

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean enabled = sharedPreferences != null
                && sharedPreferences.getBoolean("disguise_enabled", false);
        // Example: the flag is on but the list is empty, so canDisguise is false and both
        // selection buttons hide. refresh then applies the new visibility to the title bar.
        boolean canDisguise = enabled && !CollectionUtils2.isEmpty(apps);
        selectAllItem.visible = canDisguise;
        deselectAllItem.visible = canDisguise;
        titleBar.refresh();
    }

    @Override
    public void selectItem(LockedAppInfo item) {
        // Sets the flag on the item object itself. The adapter sees the change because it holds
        // that same object, and the whole list is then redrawn.
        item.selected = true;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void deselectItem(LockedAppInfo item) {
        item.selected = false;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showAppsAndUpdateSwitch(List<LockedAppInfo> appInfoList) {
        // Updates the list and the buttons the same way showApps does, then turns the toggle on
        // whatever the stored flag says.
        this.adapter.apps = appInfoList;
        this.adapter.notifyDataSetChanged();

        SharedPreferences sharedPreferences = getSharedPreferences("app_lock", MODE_PRIVATE);
        boolean enabled = sharedPreferences != null
                && sharedPreferences.getBoolean("disguise_enabled", false);
        boolean canDisguise = enabled && !CollectionUtils2.isEmpty(appInfoList);
        selectAllItem.visible = canDisguise;
        deselectAllItem.visible = canDisguise;
        titleBar.refresh();
        enableToggleButton.turnOn(false);
    }
}
