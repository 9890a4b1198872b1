/*
 * Handles clicks for two kinds of target, chosen by mode. Mode 0 drives the playback controls'
 * overflow animators. Any other mode toggles the selection of a whole app group in a selectable
 * list and refreshes its rows.
 */
package app.widget;

import android.view.View;

import appmodel.AppGroup;
import appselect.AppSelectAdapter;

import com.ironsource.adqualitysdk.sdk.R;

import expandable.ExpandableIndex;

import java.util.ArrayList;
import java.util.HashSet;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ControlsLayoutManager playbackControlView = (ControlsLayoutManager) target;
                // The hide callbacks are reset on every click, including a click on a view that is
                // neither overflow button.
                playbackControlView.resetHideCallbacks();
                if (view.getId() == R.id_2.exo_overflow_show) {
                    playbackControlView.overflowShowAnimator.start();
                } else if (view.getId() == R.id_2.exo_overflow_hide) {
                    playbackControlView.overflowHideAnimator.start();
                }
                return;
            default:
                AppSelectAdapter.GroupHolder holder = (AppSelectAdapter.GroupHolder) target;
                AppSelectAdapter adapter = holder.owner;
                int adapterPosition = holder.getBindingAdapterPosition();
                int groupLayoutType = ExpandableIndex.Position.fromAdapterPosition(adapterPosition, adapter.expandableList).group;
                AppGroup item = (AppGroup) adapter.getGroup(groupLayoutType);
                if (item == null) return;
                ArrayList newSelectAppInfoList = item.apps;
                HashSet selectAppInfoList = item.selectedApps;
                // Toggle between selecting all apps of the group and none.
                if (selectAppInfoList.size() >= newSelectAppInfoList.size()) {
                    selectAppInfoList.clear();
                } else {
                    selectAppInfoList.addAll(newSelectAppInfoList);
                }
                // The range starts at the group's adapter position and spans the group row plus
                // one row per app, with payload 1. So 5 apps refresh 6 rows.
                adapter.notifyItemRangeChanged(adapterPosition, newSelectAppInfoList.size() + 1, 1);
                adapter.onSelectionChanged();
                return;
        }
    }
}
