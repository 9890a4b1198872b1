/*
 * Runnable that performs one of six deferred actions on a stored target, chosen by an integer
 * action code fixed at construction. Each case casts the target to the type that case expects, so
 * a mismatched code and target pair fails with ClassCastException only when run. The cases
 * disconnect an HTTP connection, call w9_2.f, start a service when the launch policy allows it,
 * post work to a cleaning view's sweep and result views, report WebView start-up success, or call
 * c_2.a.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.webkit.BlockingStartUpLocation;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.ironsource.w9_2;

import fancy.lib.junkclean.ui.view.JunkCleaningView;

import java.net.HttpURLConnection;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int action;

    public final Object target;

    public DispatchRunnable2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object obj = this.target;
        // Codes 0 to 4 are handled explicitly; any other value, not just 5, falls to the c_2.a
        // call in the default branch.
        switch (action) {
            case 0:
                ((HttpURLConnection) obj).disconnect();
                return;
            case 1:
                // Delegates to the static w9_2.f, with the target itself as its argument.
                w9_2.f((w9_2) obj);
                return;
            case 2:
                {
                    foreground.ServiceLaunch launch = (foreground.ServiceLaunch) obj;
                    Class serviceClass = launch.serviceClass;
                    Context context = launch.context;
                    // The service is started only when LaunchPolicy.canStart approves the launch's
                    // context; otherwise this action does nothing.
                    if (foreground.LaunchPolicy.canStart(context)) {
                        Intent intent = new Intent(context, serviceClass);
                        service.DeviceInfoHelper.from(context).startService(intent, true, false, new foreground.LaunchCallback(launch));
                    }
                    return;
                }
            case 3:
                {
                    JunkCleaningView junkCleaningView = (JunkCleaningView) obj;
                    cleanui.SweepView sweepView = junkCleaningView.sweepView;
                    // Both updates are posted rather than run inline, so each one runs later
                    // through its own view's post queue.
                    sweepView.post(new cleanui.SweepStart(sweepView));
                    View resultView = junkCleaningView.resultView;
                    resultView.post(new viewfx.ViewAction(resultView, 1));
                    return;
                }
            case 4:
                {
                    WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) obj;
                    // Start-up ran here, not in the WebView provider: there are no timings to report.
                    callback.onSuccess(new WebViewStartUpResult() {
                        @Override
                        public Long getTotalTimeInUiThreadMillis() {
                            // Callers reading this result must handle null from all three getters,
                            // not zero or an empty list.
                            return null;
                        }

                        @Override
                        public Long getMaxTimePerTaskInUiThreadMillis() {
                            return null;
                        }

                        @Override
                        public List<BlockingStartUpLocation> getBlockingStartUpLocations() {
                            return null;
                        }
                    });
                    return;
                }
            default:
                // The target is passed to the static c_2.a rather than having a method called on
                // it.
                com.vungle.ads.internal.omsdk.c_2.a((com.vungle.ads.internal.omsdk.c_2) obj);
                return;
        }
    }
}
