/*
 * Runnable whose caseId selects one action on target: case 0 triggers the secondary ad load, cases
 * 1 to 3 forward to static calls, case 4 handles the end of the compress animation, case 5 sends a
 * first-open analytics event once, and any other id decrements a RefCounter.
 */
package app.ads2;

import android.content.Context;

import com.inmobi.media.ja_2;
import com.ironsource.Cb;
import com.ironsource.ma_2;
import com.ironsource.v1_2;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;

import app.media.DeferredTask;

import ui.callbacks.CallbackForwarder;

import analytics.AnalyticsTracker;
import app.counter.RefCounter;
import prefs.PreferenceStore;

import java.util.HashMap;

public final class TaskRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            // Posted by AppOpenListener when an app-open ad closes; triggerSecondaryAdsLoad
            // ignores every call after its first.
            case 0:
                ((AdsManager) this.target).triggerSecondaryAdsLoad();
                break;
            case 1:
                v1_2.e((ma_2) this.target);
                break;
            case 2:
                ja_2.e((ja_2) this.target);
                break;
            case 3:
                BannerAdLoader.b((Cb) this.target);
                break;
            case 4:
                PhotoCompressingActivity.CompressAnimatorListener listener =
                        (PhotoCompressingActivity.CompressAnimatorListener) this.target;
                PhotoCompressingActivity photoCompressingActivity = listener.owner;
                // The animating flag is cleared first, and a finishing activity shows nothing. If
                // compression has already finished, the result is shown directly through
                // DeferredTask case 2; otherwise showResultWithAd runs with a CallbackForwarder
                // wrapping the listener.
                photoCompressingActivity.isAnimating = false;
                if (!photoCompressingActivity.isFinishing()) {
                    if (photoCompressingActivity.isCompressFinished) {
                        photoCompressingActivity.showResult(new DeferredTask(listener, 2));
                    } else {
                        photoCompressingActivity.showResultWithAd(new CallbackForwarder(listener));
                    }
                }
                return;
            case 5:
                AnalyticsTracker tracker = (AnalyticsTracker) this.target;
                String key = "has_send_first_open_event";
                PreferenceStore store = tracker.helper.store;
                // Sent once under a stored preference flag; the installer package name may be
                // null, which HashMap accepts as a value.
                if (!store.getBoolean(tracker.helper.owner.context, key, false)) {
                    HashMap hashMap = new HashMap();
                    Context context = tracker.context;
                    String str = "app_installer";
                    hashMap.put(str,
                            context.getPackageManager().getInstallerPackageName(context.getPackageName()));
                    tracker.sendEvent("th_first_open", hashMap);
                    store.setBoolean(tracker.helper.owner.context, key, true);
                }
                return;
            default:
                ((RefCounter) this.target).count--;
                break;
        }
    }
}
