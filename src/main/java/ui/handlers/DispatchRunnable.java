/*
 * Runnable whose work depends on kind, with target and payload cast to the types that kind
 * expects. Kind 0 shows the result of a Wi-Fi scan. Kind 1 stores a new string config value and
 * queues a follow-up task only when the value changed. Any other kind closes a launch trace and
 * fills a progress view.
 */
package ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.LaunchTimer;

import com.applovin.impl.tc_2;
import com.google.firebase.perf.metrics.Trace;
import com.ironsource.adqualitysdk.sdk.R;
import com.ironsource.wh_2;

import compat.ReceiverRegistrar;

import config.ConfigStore;
import config.StringSanitizer;

import fancy.lib.main.ui.activity.BackToFrontLandingActivity;
import fancy.lib.wifisecurity.ui.activity.WifiRiskAdapter;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;

import java.util.ArrayList;
import java.util.List;

import settings.ConfigHolder;

import utils.ScreenUtils;

import model.WifiRiskItem;

/**
 * 通用调度Runnable
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Kind, target and payload must match, or the casts in run throw ClassCastException.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                WifiSecurityMainActivity activity = (WifiSecurityMainActivity) target;
                List<WifiRiskItem> list = (List<WifiRiskItem>) payload;
                // The scan animation stops before the result views are swapped in.
                activity.scanAnimView.cancelAnimation();
                ArrayList<WifiRiskItem> risks = new ArrayList<>();
                for (WifiRiskItem item : list) {
                    // Only items with a non-zero riskLevel are listed; level 0 counts as safe.
                    if (item.riskLevel != 0) risks.add(item);
                }
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                // With no risky items, the screen shows the safe container, the OK icon scales to
                // full size over 500 ms, and a task is posted 1000 ms later through wrapWeakTask.
                if (risks.isEmpty()) {
                    ScreenUtils.setLightStatusBar(activity.getWindow(), false);
                    activity.rootLayout.setBackgroundColor(ReceiverRegistrar.getColor(activity, R.color.colorPrimary));
                    activity.safeResultContainer.setVisibility(View.VISIBLE);
                    activity.riskResultLayout.setVisibility(View.GONE);
                    activity.okIcon.setVisibility(View.VISIBLE);
                    activity.okIcon.animate().scaleX(1f).scaleY(1f).setDuration(500L).start();
                    activity.mainHandler.postDelayed(activity.wrapWeakTask(new wh_2(activity, 1)), 1000L);
                } else {
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(fancyclean.security.battery.phonemaster.R.color.main_red));
                    activity.rootLayout.setBackgroundColor(activity.getResources().getColor(fancyclean.security.battery.phonemaster.R.color.main_red));
                    activity.flipper.showNext();
                    activity.safeResultContainer.setVisibility(View.GONE);
                    activity.riskResultLayout.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = activity.findViewById(fancyclean.security.battery.phonemaster.R.id.rv_risk_items);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.setAdapter(new WifiRiskAdapter(risks));
                }
                break;
            case 1:
                ConfigHolder holder = (ConfigHolder) target;
                String value = (String) payload;
                ConfigStore store = holder.core.store;
                // The comparison and the store both use the sanitized string, not the raw payload.
                String sanitized = StringSanitizer.sanitize(1024, value);
                // Holding the lock on valueRef makes the check and the set one step for other code
                // that locks the same object. A value equal to the current one, or null when the
                // current one is null, returns early and queues nothing.
                synchronized (store.valueRef) {
                    String current = store.valueRef.getReference();
                    if (sanitized == null ? current == null : sanitized.equals(current)) {
                        return;
                    }
                    // Stores the new value with the reference's mark set to true.
                    store.valueRef.set(sanitized, true);
                }
                // The task is submitted outside the lock and only after the stored value actually
                // changed.
                store.worker.queue.submit(new tc_2(store, 2));
                break;
            default:
                LaunchTimer timer = (LaunchTimer) target;
                Trace trace = (Trace) payload;
                BackToFrontLandingActivity act = timer.activity;
                // When the landing activity is finishing, the trace gets no attribute and is not
                // stopped here.
                if (!act.isFinishing()) {
                    // The attribute is added before stop so that it is recorded with the trace.
                    trace.putAttribute("Format", "AppOpen");
                    trace.stop();
                    // Animates the progress to 100 over 100 ms, then runs the given task.
                    act.progressView.animateTo(100F, 100L, new wh_2(timer, 3));
                }
                break;
        }
    }
}
