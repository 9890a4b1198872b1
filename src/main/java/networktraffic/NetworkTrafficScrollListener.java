/*
 * After each scroll of the traffic list, decides whether the activity's scroll indicator is shown.
 * The indicator is hidden when the adapter is empty or the first item is fully visible, and shown
 * otherwise.
 */
package networktraffic;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class NetworkTrafficScrollListener extends RecyclerView.OnScrollListener {
    public final NetworkTrafficMainActivity activity;
    public final LinearLayoutManager layoutManager;

    public NetworkTrafficScrollListener(NetworkTrafficMainActivity networkTrafficMainActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = networkTrafficMainActivity;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        NetworkTrafficMainActivity networkTrafficMainActivity = this.activity;
        // The empty-list check comes first, so an empty list always hides the indicator whatever
        // the layout manager reports.
        if (networkTrafficMainActivity.adapter.getItemCount() == 0) {
            networkTrafficMainActivity.scrollIndicatorView.setVisibility(View.GONE);
        } else if (this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            networkTrafficMainActivity.scrollIndicatorView.setVisibility(View.GONE);
        } else {
            networkTrafficMainActivity.scrollIndicatorView.setVisibility(View.VISIBLE);
        }
    }
}
