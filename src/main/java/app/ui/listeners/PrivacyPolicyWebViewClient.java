package app.ui.listeners;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import fancy.lib.main.ui.activity.PrivacyPolicyActivity;

import fancyclean.security.battery.phonemaster.R;

// Shows the refresh indicator while loading and closes the page on a network error.
public final class PrivacyPolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        (activity.refreshLayout).setRefreshing(false);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        (activity.refreshLayout).setRefreshing(true);
    }

    /**
     * This overload is called for any failed resource load, not only the main page; only a main
     * page failure closes the screen.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) {
            return;
        }
        PrivacyPolicyActivity activity = this.activity;
        (activity.refreshLayout).setRefreshing(false);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getString(R.string.msg_network_error), 0).show();
        activity.finish();
    }
}
