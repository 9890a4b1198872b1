/*
 * Styles the app manager's tabs and reverses sort order on reselection. A selected tab's custom
 * view is fully opaque and an unselected one is at half opacity. Tapping the current tab again
 * reverses its list's sort and swaps the sort icon.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import fancy.lib.appmanager.ui.activity.AppManagerActivity;

import fancyclean.security.battery.phonemaster.R;

import sorting.SortableAppList;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AppManagerActivity activity;

    public TabSelectedListener(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if(customView != null) {
            customView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if(customView != null) {
            customView.setAlpha(0.5f);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        SortableAppList sortableList = this.activity.tabAdapter.getSortableList(tab.getPosition());
        // XOR with true flips the flag, so true becomes false. Each reselection therefore
        // alternates ascending and descending before sorting again.
        sortableList.sortAscending ^= true;
        sortableList.sort();
        View customView = tab.getCustomView();
        if(customView != null) {
            ((ImageView)customView.findViewById(R.id.iv_sort)).setImageResource((sortableList.sortAscending ? R.drawable.ic_vector_sort_asc : R.drawable.ic_vector_sort_desc));
        }
    }
}
