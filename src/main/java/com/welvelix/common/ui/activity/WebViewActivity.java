package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvelix.common.activity.ThinkActivity;

import io.bidmachine.k2_2;

/**
 * Shows the page of the intent's "url" extra; pulling down reloads it.
 */
public class WebViewActivity extends ThinkActivity {
    public static final String EXTRA_URL = "url";
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout = new SwipeRefreshLayout(this);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.addView(webView);
        refreshLayout.setOnRefreshListener(new k2_2(this));
        setContentView(refreshLayout);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
