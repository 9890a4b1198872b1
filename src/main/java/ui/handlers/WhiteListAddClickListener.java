/*
 * On click, asks the white-list screen's presenter to add the bound Wi-Fi item, reaching that
 * screen through the dialog of the view holder.
 */
package ui.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

import model.WhiteListItem;

/**
 * WiFi白名单AddClick事件处理
 */
public final class WhiteListAddClickListener implements View.OnClickListener {

    public final WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog.AlternativeWifiViewHolder holder;
    public final WhiteListItem item;

    public WhiteListAddClickListener(WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog.AlternativeWifiViewHolder holder, WhiteListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = holder.dialog.getActivity();
        // instanceof is false for null, so the click is ignored when the dialog has no activity or
        // is hosted by a different activity.
        if (activity instanceof WifiSecurityWhiteListActivity) {
            ((WifiSecurityWhiteListActivity) activity).presenterDelegate.getPresenter().addToWhiteList(item);
        }
    }
}
