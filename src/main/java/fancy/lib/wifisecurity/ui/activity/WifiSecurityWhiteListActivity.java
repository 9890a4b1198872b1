/*
 * Shows the Wi-Fi white list and lets the user add and remove networks, with the presenter doing
 * the loading and calling back into this activity. onCreate requests the list, and showWhiteList
 * and onWhiteListItemRemoved switch between the header-plus-list and the empty view while keeping
 * the count text in step. Adding goes through a bottom sheet dialog found by its fragment tag: its
 * onStart asks the presenter for candidate networks, which arrive in onAlternativeListLoaded. An
 * added network triggers a white-list reload and is dropped from the candidate list. Both lists
 * use ListAdapter and always receive a fresh list copy.
 */
package fancy.lib.wifisecurity.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import listeners.AddWhiteListListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import mvp.BindPresenter;

import listeners.ActionClickListener;
import base.BottomSheetDialogBase;

import model.WhiteListItem;

import contract.ItemController;
import contract.WhiteListView;

import utils.ScreenUtils;

import ui.handlers.WhiteListAddClickListener;
import ui.handlers.WhiteListRemoveClickListener;

@BindPresenter(WifiSecurityWhiteListPresenter.class)
public class WifiSecurityWhiteListActivity extends AppBaseActivity<ItemController> implements WhiteListView {
    public static final int ZERO_VALUE = 0;
    public View headerView;
    public View emptyView;
    public TextView countText;
    public RecyclerView whiteListView;
    /**
     * Rows are diffed with WhiteListItem.DiffCallback. A new list instance must be submitted each
     * time, because ListAdapter ignores a submit of the list it already holds.
     */
    public final ListAdapter<WhiteListItem, WhiteListViewHolder> whiteListAdapter = new ListAdapter<WhiteListItem, WhiteListViewHolder>(new WhiteListItem.DiffCallback()) {

        @Override
        public WhiteListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WhiteListViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(WhiteListViewHolder holder, int position) {

            WhiteListItem whiteListItem = getItem(position);
            holder.labelText.setText(whiteListItem.ssid);
            // The listener is rebuilt on every bind, because a recycled holder may now show a
            // different network.
            holder.removeButton.setOnClickListener(new WhiteListRemoveClickListener(holder, whiteListItem));
        }
    };
    public TitleBar titleBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_security_white_list_main);
        titleBar = findViewById(com.ironsource.adqualitysdk.sdk.R.id.title_bar);

        ArrayList<TitleBar.ButtonItem> titleItems = new ArrayList<>();
        titleItems.add(new TitleBar.ButtonItem(
                new TitleBar.IconRes(R.drawable.ic_vector_add),
                new TitleBar.TextRes(R.string.add), new AddWhiteListListener(this)));
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setTitle(R.string.title_white_list);
        // The configure object edits this same title bar
        titleBar.buttonItems = titleItems;
        configure.setBackClickListener(new ActionClickListener(this, 2));
        configure.apply();
        headerView = findViewById(R.id.v_header);
        emptyView = findViewById(R.id.v_empty_view);
        countText = findViewById(R.id.tv_count);
        whiteListView = findViewById(R.id.rv_wifi_white_list);

        whiteListView.setHasFixedSize(true);
        whiteListView.setLayoutManager(new LinearLayoutManager(this));
        whiteListView.setAdapter(whiteListAdapter);

        // This is the first load; the presenter answers through showLoading and showWhiteList.
        presenterDelegate.getPresenter().loadWhiteList();
    }

    @Override
    public final void showLoading() {
        findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public final void showWhiteList(ArrayList<WhiteListItem> whiteList) {
        findViewById(R.id.pb_loading).setVisibility(View.GONE);
        // An empty list returns before submitList, so only the visibility and the "0" count change
        // here.
        if (whiteList.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);
            countText.setText("0");
            return;
        }

        headerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        whiteListView.setVisibility(View.VISIBLE);
        countText.setText(String.valueOf(whiteList.size()));
        // A copy is submitted, so the adapter gets its own instance that the caller's later
        // changes cannot reach.
        ArrayList<WhiteListItem> whiteListItems = new ArrayList<>(whiteList);
        whiteListAdapter.submitList(whiteListItems);
    }

    @Override
    public final void onAlternativeListLoaded(ArrayList<WhiteListItem> alternativeWifiList) {
        // The dialog is looked up by tag, and if no such fragment exists, the loaded list is
        // dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (fragment instanceof AddWhiteListBottomSheetDialog) {
            AddWhiteListBottomSheetDialog dialog = (AddWhiteListBottomSheetDialog) fragment;
            View loadingView = dialog.loadingView;
            // A null loadingView means onCreateDialog has not run yet, so there are no views to
            // fill.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                if (alternativeWifiList.isEmpty()) {
                    dialog.alternativeEmptyView.setVisibility(View.VISIBLE);
                    dialog.alternativeListView.setVisibility(View.GONE);
                    return;
                }
                dialog.alternativeEmptyView.setVisibility(View.GONE);
                dialog.alternativeListView.setVisibility(View.VISIBLE);
                dialog.alternativeAdapter.submitList(new ArrayList<>(alternativeWifiList));
            }
        }
    }

    @Override
    public final void onWifiAddedToWhiteList(WhiteListItem wifiItem) {
        // The main list is reloaded so its rows and count show the addition, while the dialog's
        // candidate list is trimmed locally instead of reloaded.
        presenterDelegate.getPresenter().loadWhiteList();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        if (fragment instanceof AddWhiteListBottomSheetDialog) {
            AddWhiteListBottomSheetDialog dialog = (AddWhiteListBottomSheetDialog) fragment;
            ListAdapter<WhiteListItem, AddWhiteListBottomSheetDialog.AlternativeWifiViewHolder> alternativeAdapter = dialog.alternativeAdapter;
            if (dialog.alternativeListView != null) {
                // getCurrentList is read-only, so a copy is edited; remove drops the first element
                // equal to the added item by WhiteListItem.equals.
                ArrayList<WhiteListItem> oldList = new ArrayList<>(alternativeAdapter.getCurrentList());
                oldList.remove(wifiItem);
                alternativeAdapter.submitList(oldList);
            }
        }
    }

    @Override
    public final void onWhiteListItemRemoved(WhiteListItem whiteListItem) {

        ListAdapter<WhiteListItem, WhiteListViewHolder> whiteListItemWhiteListViewHolderAdapter = whiteListAdapter;
        // The same copy-then-submit pattern applies here, so the differ sees a new instance
        // without the removed item.
        ArrayList<WhiteListItem> whiteListItems = new ArrayList<>(whiteListItemWhiteListViewHolderAdapter.getCurrentList());
        whiteListItems.remove(whiteListItem);
        whiteListItemWhiteListViewHolderAdapter.submitList(whiteListItems);

        // Visibility and the count text follow the remaining count.
        countText.setText(String.valueOf(whiteListItems.size()));
        if (whiteListItems.isEmpty()) {
            headerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            whiteListView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            whiteListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static class AddWhiteListBottomSheetDialog extends BottomSheetDialogBase.ActivityBound<WifiSecurityWhiteListActivity> {

        public RecyclerView alternativeListView;
        public View alternativeEmptyView;
        public View loadingView;
        public final ListAdapter<WhiteListItem, AlternativeWifiViewHolder> alternativeAdapter = new ListAdapter<WhiteListItem, AlternativeWifiViewHolder>(new WhiteListItem.DiffCallback()) {
            @Override
            public AlternativeWifiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AlternativeWifiViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(AlternativeWifiViewHolder holder, int position) {
                WhiteListItem wifiItem = getItem(position);

                holder.labelText.setText(wifiItem.ssid);
                holder.addButton.setOnClickListener(new WhiteListAddClickListener(holder, wifiItem));
            }
        };

        /**
         * Sizes the sheet to the screen height minus the title bar's measured height. For example,
         * a 2000-pixel screen with a 200-pixel title bar gives 1800, a peek of 1800*2/3 = 1200 and
         * a root height of 1800. An unmeasured title bar counts as 0.
         */
        public static void configureBottomSheet(final WifiSecurityWhiteListActivity
                                                        parentActivity, BottomSheetDialog dialog) {
            BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();

            // Skipping the collapsed state makes a drag down from expanded hide the sheet instead
            // of stopping at the peek height.
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setHideable(true);

            int parentActivityHeight = parentActivity.titleBar.getMeasuredHeight();
            int screenSizeMaxY = ScreenUtils.getScreenSize(parentActivity).y;
            int availableHeight = screenSizeMaxY - parentActivityHeight;

            bottomSheetBehavior.setPeekHeight(availableHeight * 2 / 3);
            bottomSheetBehavior.setHalfExpandedRatio(2.0f / 3);

            View rootView = dialog.findViewById(R.id.v_root);
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = availableHeight;
            rootView.setLayoutParams(layoutParams);
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);

            // Resizes the sheet on configuration changes such as rotation, which alters the screen
            // height; nothing happens unless the host is this activity and the dialog is a bottom
            // sheet.
            if (!(getActivity() instanceof WifiSecurityWhiteListActivity) || !(getDialog() instanceof BottomSheetDialog)) {
                return;
            }

            WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) getActivity();
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            configureBottomSheet(activity, dialog);
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            // This cast throws if the dialog is hosted by any other activity.
            WifiSecurityWhiteListActivity activity = (WifiSecurityWhiteListActivity) requireActivity();

            BottomSheetDialog dialog = new BottomSheetDialog(context, getTheme());
            dialog.setContentView(R.layout.dialog_wifi_add_white_list);

            // The loadingView set here is what onAlternativeListLoaded checks before it fills the
            // candidate views.
            loadingView = dialog.findViewById(R.id.pb_loading);
            alternativeEmptyView = dialog.findViewById(R.id.v_empty_view);
            alternativeListView = dialog.findViewById(R.id.rv_wifi_alternative_list);
            alternativeListView.setLayoutManager(new LinearLayoutManager(context));
            alternativeListView.setAdapter(alternativeAdapter);
            configureBottomSheet(activity, dialog);

            return dialog;
        }

        @Override
        public final void onStart() {
            super.onStart();

            // The candidate list is requested again on every start of the dialog, and the result
            // comes back through onAlternativeListLoaded.
            FragmentActivity activity = getActivity();
            if (activity instanceof WifiSecurityWhiteListActivity) {
                ((WifiSecurityWhiteListActivity) activity).presenterDelegate.getPresenter().loadAlternativeWifiList();
            }
        }

        public final class AlternativeWifiViewHolder extends RecyclerView.ViewHolder {
            /**
             * Exposes the enclosing dialog through the holder, which is the object passed to
             * WhiteListAddClickListener.
             */
            public final AddWhiteListBottomSheetDialog dialog = AddWhiteListBottomSheetDialog.this;

            public final TextView labelText = itemView.findViewById(R.id.tv_label);
            public final View addButton = itemView.findViewById(R.id.btn_add);

            public AlternativeWifiViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_alternative_wifi, parent, false));
            }
        }
    }

    public final class WhiteListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing activity through the holder, which is the object passed to
         * WhiteListRemoveClickListener.
         */
        public final WifiSecurityWhiteListActivity activity = WifiSecurityWhiteListActivity.this;

        public final TextView labelText = itemView.findViewById(R.id.tv_label);
        public final View removeButton = itemView.findViewById(R.id.btn_remove);

        public WhiteListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_list_wifi, parent, false));
        }
    }
}
