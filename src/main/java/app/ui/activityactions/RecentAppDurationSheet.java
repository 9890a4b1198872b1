/*
 * Bottom sheet over the recent-app screen that offers four usage periods and applies the picked
 * one to that screen's presenter. Each row gets a listener of a different class with type 0, and
 * each of those calls applyDuration with 1 to 4 (last hour, today, yesterday, last week in row
 * order). The mode in durationUsage, read from the arguments, decides whether that index sets the
 * presenter's progress or selects a tab.
 */
package app.ui.activityactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.BottomSheetDialogBase;

import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import fancyclean.security.battery.phonemaster.R;

import app.ui.nav.NavController;

import usagedata.RecentAppContext;

public class RecentAppDurationSheet extends BottomSheetDialogBase.ActivityBound<RecentAppMainActivity> {
    /**
     * Mode from the "sddf:duration_usage" argument: 1 routes a pick to setProgress, 2 to
     * selectTab, and any other value only dismisses the sheet.
     */
    public int durationUsage;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_recent_app_statistics_duration, container, false);
        TextView tvLastOneHour = view.findViewById(R.id.tv_last_one_hour);
        TextView tvToday = view.findViewById(R.id.tv_today);
        TextView tvYesterday = view.findViewById(R.id.tv_yesterday);
        TextView tvLastWeek = view.findViewById(R.id.tv_last_week);
        // Only the today and yesterday labels are filled at runtime, from the duration text for
        // codes 2 and 3; the other two rows keep their layout text.
        tvToday.setText(RecentAppContext.getDurationText(2, view.getContext()));
        tvYesterday.setText(RecentAppContext.getDurationText(3, view.getContext()));

        tvLastOneHour.setOnClickListener(new ActivityClickListener(this, 0));
        tvToday.setOnClickListener(new FinishAndOpenClickListener(this, 0));
        tvYesterday.setOnClickListener(new VisibilityClickListener(this, 0));
        tvLastWeek.setOnClickListener(new ToggleSelectClickListener(this, 0));
        Bundle bundle = getArguments();
        // A missing key falls back to mode 1; the value is in place before any row click can reach
        // applyDuration.
        durationUsage = bundle.getInt("sddf:duration_usage", 1);
        return view;
    }

    /**
     * Applies period index 1 to 4 to the host screen's presenter, then dismisses the sheet; when
     * the sheet is no longer attached, getActivity is null and the click is ignored.
     */
    public final void applyDuration(int index) {
        RecentAppMainActivity activity = (RecentAppMainActivity) getActivity();
        if (activity != null) {
            if (durationUsage == 1) {
                ((NavController) activity.presenterDelegate.getPresenter()).setProgress(index);
            } else if (durationUsage == 2) {
                ((NavController) activity.presenterDelegate.getPresenter()).selectTab(index);
            }
            dismissSafely(activity);
        }
    }
}
