/*
 * Runs one of three deferred actions, chosen by kind. Kind 0 passes a Function1 target and a jh_2
 * argument to fh_2.a. Kind 1 delivers a Cronet request's success callback. Any other kind pushes
 * an updated browser tab to the manage-tab view. Each branch casts target and argument to its own
 * types, so the constructor arguments must match the kind.
 */
package ads.internal;

import app.browser.tabs.BrowserTabItem;

import com.inmobi.media.fh_2;
import com.inmobi.media.jh_2;

import contract.ManageTabView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

import functions.Function1;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.i_2;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                fh_2.a((Function1) target, (jh_2) argument);
                return;
            case 1:
                i_2.b_2 callbackRunnable = (i_2.b_2) target;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) argument;
                i_2 request = callbackRunnable.this$0;
                try {
                    // An exception thrown by the callback's onSucceeded is caught and passed to
                    // i_2.a with the label "onSucceded", so it does not escape run.
                    callbackRunnable.a.onSucceeded(request, urlResponseInfo);
                } catch (Exception e) {
                    i_2.a(request, "onSucceded", e);
                }
                // These two steps run after the callback whether it returned normally or threw.
                callbackRunnable.d();
                // The counter reached through request.s.e is decremented exactly once per success
                // delivery.
                request.s.e.decrementAndGet();
                return;
            default:
                WebBrowserManageTabPresenter webBrowserManageTabPresenter = (WebBrowserManageTabPresenter) target;
                BrowserTabItem browserTabItem = (BrowserTabItem) argument;
                ManageTabView manageTabView = (ManageTabView) webBrowserManageTabPresenter.view;
                // When the presenter's view is null, the updated tab is dropped.
                if (manageTabView != null) {
                    manageTabView.onTabUpdated(browserTabItem);
                    return;
                }
                return;
        }
    }
}
