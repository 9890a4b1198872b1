/*
 * Runnable whose caseId selects one action on target: case 0 performs the debounced network resume
 * for AdsManager, cases 1 and 2 forward to static calls on the target, and any other id sends a
 * first-UI-open analytics event once.
 */
package app.ads2;

import android.os.SystemClock;

import com.applovin.impl.o4_2;
import com.ironsource.ma_2;
import com.ironsource.v1_2;

import analytics.AnalyticsTracker;
import prefs.PreferenceStore;

public final class DispatchRunnable2 implements Runnable {
    public final int caseId;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                AdsManager adsManager = (AdsManager) this.target;
                if (adsManager.adsInitialized) {
                    long elapsed = SystemClock.elapsedRealtime();
                    long diff = elapsed - adsManager.lastResumeTime;
                    // A resume within 10,000 ms of the last network resume is skipped, and
                    // lastResumeTime 0 means none has happened yet. Example: last resume at 50,000
                    // ms and now 55,000 gives diff 5,000, so it is skipped; at 61,000 diff is
                    // 11,000, so loading resumes and 61,000 is stored.
                    if (adsManager.lastResumeTime > 0 && diff < 10000) {
                        AdsManager.LOG.debug("Network resume debounced, only " + diff + "ms since last resume");
                    } else {
                        adsManager.lastResumeTime = SystemClock.elapsedRealtime();
                        AdsManager.LOG.debug("Resume ads loading");
                        AdsManager.resumeLoadAds(adsManager);
                    }
                }
                break;
            case 1:
                o4_2.b((o4_2) this.target);
                break;
            case 2:
                v1_2.f((ma_2) this.target);
                break;
            default:
                AnalyticsTracker tracker = (AnalyticsTracker) this.target;
                String key = "has_send_first_ui_open_event";
                PreferenceStore store = tracker.helper.store;
                // The stored preference flag keeps the event from being sent again until that
                // preference is cleared.
                if (!store.getBoolean(tracker.helper.owner.context, key, false)) {
                    tracker.sendEvent("th_first_ui_open", null);
                    store.setBoolean(tracker.helper.owner.context, key, true);
                }
                return;
        }
    }
}
