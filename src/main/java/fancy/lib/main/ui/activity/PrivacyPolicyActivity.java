/*
 * Sets up a title bar and a web view, attaches PrivacyPolicyWebViewClient, then loads one page.
 * The swipe-refresh layout is kept in a field but disabled at creation, so the pull gesture does
 * nothing.
 */
package fancy.lib.main.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.handler.SideMessageActionListener;
import app.ui.listeners.PrivacyPolicyWebViewClient;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * The privacy policy page in a web view. Its address is the "url" extra, else the privacy_policy_url
 * setting.
 */
public class PrivacyPolicyActivity extends AppBaseActivity<Object> {
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_privacy_policy);
        configure.setBackClickListener(new SideMessageActionListener(this, 1));
        configure.apply();
        refreshLayout = findViewById(R.id.srl_refresh);
        refreshLayout.setEnabled(false);
        WebView webView = findViewById(R.id.wv_main);
        // The client is set before loadUrl so that it already handles the first page load.
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
        // A null extra, as sent from PrivacyActivity, falls back to the resource string.
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : getString(R.string.privacy_policy_url));
    }
}
