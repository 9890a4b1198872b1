/*
 * Binds a list of WifiRiskItem objects to rows built by WifiSecurityMainActivity.RiskViewHolder
 * and puts each item's ssid into the row's message text.
 */
package fancy.lib.wifisecurity.ui.activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.WifiRiskItem;

public final class WifiRiskAdapter extends RecyclerView.Adapter<WifiSecurityMainActivity.RiskViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    public final ArrayList<WifiRiskItem> wifiRisks;

    public WifiRiskAdapter(ArrayList<WifiRiskItem> risks) {
        wifiRisks = risks;
    }

    @Override
    public final WifiSecurityMainActivity.RiskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new WifiSecurityMainActivity.RiskViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(WifiSecurityMainActivity.RiskViewHolder holder, int position) {

        WifiRiskItem wifiRiskItem = wifiRisks.get(position);
        // Only the ssid field of the item is shown in the row.
        holder.riskMessageText.setText(wifiRiskItem.ssid);
    }

    @Override
    public final int getItemCount() {
        return wifiRisks.size();
    }
}
