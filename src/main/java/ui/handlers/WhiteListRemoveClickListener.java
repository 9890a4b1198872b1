/*
 * On click, asks the white-list activity's presenter, reached through the view holder, to remove
 * the bound item from the white list.
 */
package ui.handlers;

import android.view.View;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

import model.WhiteListItem;

import contract.ItemController;

/**
 * WiFi白名单RemoveClick事件处理
 */
public final class WhiteListRemoveClickListener implements View.OnClickListener {

    public final WifiSecurityWhiteListActivity.WhiteListViewHolder holder;
    public final WhiteListItem item;

    public WhiteListRemoveClickListener(WifiSecurityWhiteListActivity.WhiteListViewHolder holder, WhiteListItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * The presenter is cast to ItemController, so it must implement that type.
     */
    @Override
    public void onClick(View v) {
        ((ItemController) holder.activity.presenterDelegate.getPresenter()).removeFromWhiteList(this.item);
    }
}
