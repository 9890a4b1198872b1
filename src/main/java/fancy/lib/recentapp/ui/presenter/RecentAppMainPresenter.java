/*
 * Holds two durations and the three lists they load as LiveData. setProgress and selectTab store a
 * duration, turn it into a time range, and queue loader tasks on a single background thread. The
 * tasks receive this presenter and fill the lists. resetNavigation runs both again with the stored
 * durations. The NavController state getters hand out these same LiveData objects under the
 * interface's names.
 */
package fancy.lib.recentapp.ui.presenter;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.nav.NavController;
import app.ui.nav.NavHost;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mvp.BaseView;

import presenter.BasePresenter;

import recentapp.usage.RecentAppLoadTask;
import recentapp.usage.UsageStatsTask;
import recentapp.usage.UsageTotalTask;

import usagedata.RecentAppContext;

import usagemodel.AppUsageItem;
import usagemodel.DailyUsageItem;
import usagemodel.RecentAppItem;

/**
 * The recent-apps screen's presenter. Two durations (1 last hour, 2 today, 3 yesterday, 4 last week) pick
 * what is loaded off the main thread: setProgress sets the launch-count list's (the title state),
 * selectTab the usage-time lists' (the back-stack state).
 */
public class RecentAppMainPresenter extends BasePresenter<NavHost> implements NavController {
    public RecentAppContext recentAppContext;
    public final MutableLiveData<List<RecentAppItem>> recentAppsData = new MutableLiveData<>();
    public final MutableLiveData<List<DailyUsageItem>> dailyUsageData = new MutableLiveData<>();
    public final MutableLiveData<List<AppUsageItem>> appUsageData = new MutableLiveData<>();
    /**
     * Both durations start at 2, so the first load covers today.
     */
    public final MutableLiveData<Integer> launchDuration = new MutableLiveData<>(2);
    public final MutableLiveData<Integer> usageDuration = new MutableLiveData<>(2);
    /**
     * A single thread runs the queued loads one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewAttached(BaseView view) {
        // The time-range helper is built from the view's context each time a view attaches.
        recentAppContext = new RecentAppContext(view.getContext());
    }

    @Override
    public void onViewDetached() {
        // shutdownNow stops queued loads and interrupts any load that is running once the view is
        // gone.
        executor.shutdownNow();
    }

    /** Loads both lists again with the durations chosen. */
    @Override
    public void resetNavigation() {
        // getValue never returns null here, because both durations start at 2 and are only ever
        // set to int values, so unboxing is safe.
        setProgress(launchDuration.getValue());
        selectTab(usageDuration.getValue());
    }

    @Override
    public void setProgress(int duration) {
        launchDuration.setValue(duration);
        // range[0] is the start of the duration's time window and range[1] is its end; both are
        // passed on to the tasks unchanged.
        long[] range = RecentAppContext.getTimeRange(duration);
        executor.execute(new RecentAppLoadTask(0, this, new Pair<>(range[0], range[1])));
    }

    @Override
    public void selectTab(int duration) {
        usageDuration.setValue(duration);
        long[] range = RecentAppContext.getTimeRange(duration);
        // The per-app usage task is queued before the total task, and the single thread runs them
        // in that order.
        executor.execute(new UsageStatsTask(this, range[0], range[1]));
        executor.execute(new UsageTotalTask(this, range[0], range[1]));
    }

    /** Clears the lists, e.g. while usage access is not granted. */
    @Override
    public void dismissDialog() {
        // A null value makes the activity's observers empty both lists and show a total of zero.
        recentAppsData.setValue(null);
        dailyUsageData.setValue(null);
        appUsageData.setValue(null);
    }

    /**
     * Title state is the launch-count duration, back-stack state is the usage-time duration, and
     * result, loading and error states are the launch, daily and per-app usage lists.
     */
    @Override
    public LiveData getTitleState() {
        return launchDuration;
    }

    @Override
    public LiveData getBackStackState() {
        return usageDuration;
    }

    @Override
    public LiveData getResultState() {
        return recentAppsData;
    }

    @Override
    public LiveData getLoadingState() {
        return dailyUsageData;
    }

    @Override
    public LiveData getErrorState() {
        return appUsageData;
    }
}
